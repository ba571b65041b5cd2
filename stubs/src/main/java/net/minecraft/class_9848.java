package net.minecraft;

/** Stand-in for Minecraft 1.21.6's ColorHelper. */
public class class_9848 {
    public static int method_61324(int alpha, int red, int green, int blue) {
        return alpha << 24 | red << 16 | green << 8 | blue;
    }
}
