package net.minecraft;

/** Stand-in for Minecraft 1.21.6's DataFixTypes. */
public enum class_4284 {
    field_19212
}
