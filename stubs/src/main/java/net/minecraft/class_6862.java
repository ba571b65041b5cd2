package net.minecraft;

/** Stand-in for Minecraft 1.21.6's TagKey. */
public class class_6862<T> {
    final class_2960 id;

    class_6862(class_2960 id) {
        this.id = id;
    }
}
