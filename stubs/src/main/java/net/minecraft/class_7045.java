package net.minecraft;

/** Stand-in for Minecraft 1.21.6's StructureTags. */
public class class_7045 {
    public static final class_6862<class_3195> field_37045 = new class_6862<>(new class_2960("minecraft", "village"));
}
