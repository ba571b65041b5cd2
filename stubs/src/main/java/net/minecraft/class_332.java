package net.minecraft;

import java.io.PrintStream;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Stand-in for Minecraft 1.21.6's DrawContext: a plain renderer that prints each text it draws
 * (text, position after the pose matrix, ARGB colour, shadow) and, as the real one, skips alpha 0.
 * The scaled window is 640×360.
 */
public class class_332 {
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final PrintStream out;

    public class_332(PrintStream out) {
        this.out = out;
    }

    public int method_51421() {
        return 640;
    }

    public int method_51443() {
        return 360;
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        method_51433(textRenderer, text, x, y, color, true);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        method_25303(textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color);
    }

    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        if (text == null || color >>> 24 == 0) return;
        Vector2f at = matrices.transformPosition(x, y, new Vector2f());
        out.printf("  text \"%s\" at %d,%d color %08X%s%n", text, Math.round(at.x), Math.round(at.y), color, shadow ? " shadow" : "");
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }
}
