package net.minecraft;

/** Stand-in for Minecraft 1.21.6's BlockBox. */
public class class_3341 {
    private final int minX, minY, minZ, maxX, maxY, maxZ;

    /**
     * Inverted bounds are kept as given; Minecraft's constructor reports and swaps them.
     */
    public class_3341(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public class_2338 method_22874() {
        return new class_2338(minX + (maxX - minX + 1) / 2, minY + (maxY - minY + 1) / 2, minZ + (maxZ - minZ + 1) / 2);
    }

    boolean contains(class_2338 pos) {
        return pos.method_10263() >= minX && pos.method_10263() <= maxX && pos.method_10264() >= minY
                && pos.method_10264() <= maxY && pos.method_10260() >= minZ && pos.method_10260() <= maxZ;
    }
}
