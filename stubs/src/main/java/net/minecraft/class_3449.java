package net.minecraft;

/** Stand-in for Minecraft 1.21.6's StructureStart: a placed village with its box, start chunk and biome. */
public class class_3449 {
    public static final class_3449 field_16713 = new class_3449(null, null, null);

    private final class_1923 pos;
    private final class_3341 box;
    final String biomePath;

    public class_3449(class_1923 pos, class_3341 box, String biomePath) {
        this.pos = pos;
        this.box = box;
        this.biomePath = biomePath;
    }

    public boolean method_16657() {
        return box != null;
    }

    public class_1923 method_34000() {
        return pos;
    }

    public class_3341 method_14969() {
        return box;
    }
}
