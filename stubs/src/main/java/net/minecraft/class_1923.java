package net.minecraft;

/** Stand-in for Minecraft 1.21.6's ChunkPos. */
public class class_1923 {
    public final int field_9181, field_9180;

    public class_1923(int x, int z) {
        field_9181 = x;
        field_9180 = z;
    }

    public long method_8324() {
        return (long) field_9181 & 0xFFFFFFFFL | ((long) field_9180 & 0xFFFFFFFFL) << 32;
    }
}
