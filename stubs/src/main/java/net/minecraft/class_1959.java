package net.minecraft;

/** Stand-in for Minecraft 1.21.6's Biome. */
public final class class_1959 {
}
