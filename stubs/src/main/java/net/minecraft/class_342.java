package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.6's TextFieldWidget: holds the text that is typed into it, cut to its
 * maximum length (32 unless set).
 */
public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        method_1852(text);
    }

    public String method_1882() {
        return text;
    }

    public void method_1862(boolean visible) {
        field_22764 = visible;
    }

    @Override
    protected String describe() {
        return "field \"" + text + "\"";
    }
}
