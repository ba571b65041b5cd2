package net.minecraft;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

/** Stand-in for Minecraft 1.21.6's PersistentStateType. */
public class class_10741<T extends class_18> {
    final String id;
    final Supplier<T> constructor;
    final Codec<T> codec;

    /**
     * dataFixType is dropped here; Minecraft keeps it.
     */
    public class_10741(String id, Supplier<T> constructor, Codec<T> codec, class_4284 dataFixType) {
        this.id = id;
        this.constructor = constructor;
        this.codec = codec;
    }
}
