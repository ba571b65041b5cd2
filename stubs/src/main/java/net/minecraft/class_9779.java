package net.minecraft;

/** Stand-in for Minecraft 1.21.6's RenderTickCounter. */
public interface class_9779 {
    float method_60637(boolean ignoreFreeze);
}
