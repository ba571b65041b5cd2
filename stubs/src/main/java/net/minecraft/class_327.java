package net.minecraft;

/** Stand-in for Minecraft 1.21.6's TextRenderer: every character is 6 px wide. */
public class class_327 {
    public int method_1727(String text) {
        return 6 * text.length();
    }
}
