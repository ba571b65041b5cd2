package net.minecraft;

/** Stand-in for Minecraft 1.21.6's Element (a screen child). */
public interface class_364 {
}
