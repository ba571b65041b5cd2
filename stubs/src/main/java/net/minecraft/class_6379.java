package net.minecraft;

/** Stand-in for Minecraft 1.21.6's Selectable. */
public interface class_6379 {
}
