package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft 1.21.6's Screen: keeps its children, draws them, hands a click to the
 * visible widget under it and keeps that widget focused. The drawables list is public here, so
 * that the stand-in game can list it.
 */
public abstract class class_437 implements class_4068 {
    public int field_22789, field_22790;
    protected class_327 field_22793;
    public final List<class_4068> field_33816 = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
    }

    /** Lays the screen out anew: its children are cleared and init runs again. */
    public final void method_25423(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        field_33816.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        for (class_4068 drawable : field_33816) drawable.method_25394(context, mouseX, mouseY, deltaTicks);
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
        field_33816.add(child);
        return child;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_4068 drawable : field_33816) {
            if (drawable instanceof class_339 widget && widget.method_25405(mouseX, mouseY)) {
                focused = widget;
                widget.method_25348(mouseX, mouseY);
                return true;
            }
        }
        return false;
    }

    public class_364 method_25399() {
        return focused;
    }
}
