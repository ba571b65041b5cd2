package net.minecraft;

/** Stand-in for Minecraft 1.21.6's Drawable. */
public interface class_4068 {
    void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks);
}
