package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.6's ClickableWidget: keeps position, size, visibility and message;
 * draws nothing (the stand-in game lists widgets by their toString).
 */
public abstract class class_339 implements class_4068, class_364, class_6379 {
    public boolean field_22764 = true;
    /**
     * Position and size are fixed after construction; Minecraft's widget can be moved and resized.
     */
    private final int x, y, width, height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /**
     * Draws nothing, unlike Minecraft, which draws a visible widget.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
    }

    public boolean method_25405(double mouseX, double mouseY) {
        return field_22764 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /** Pressed by a click on it. */
    public void method_25348(double mouseX, double mouseY) {
    }

    protected String describe() {
        return "button \"" + message.getString() + "\"";
    }

    @Override
    public String toString() {
        return String.format("%s at %d,%d %dx%d%s", describe(), x, y, width, height, field_22764 ? "" : " hidden");
    }
}
