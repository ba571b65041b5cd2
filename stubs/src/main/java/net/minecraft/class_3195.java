package net.minecraft;

/** Stand-in for Minecraft 1.21.6's Structure. */
public abstract class class_3195 {
}
