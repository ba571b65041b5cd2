package net.minecraft;

/** Stand-in for Minecraft 1.21.6's MathHelper. */
public class class_3532 {
    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
