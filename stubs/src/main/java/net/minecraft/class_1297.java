package net.minecraft;

/** Stand-in for Minecraft 1.21.6's Entity: an age, a world and a block position. */
public class class_1297 {
    public int field_6012;
    private final class_1937 world;
    private class_2338 blockPos = new class_2338(0, 64, 0);

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public class_2338 method_24515() {
        return blockPos;
    }

    public class_1937 method_37908() {
        return world;
    }

    public void method_5814(double x, double y, double z) {
        blockPos = new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
