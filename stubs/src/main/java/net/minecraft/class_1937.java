package net.minecraft;

/** Stand-in for Minecraft 1.21.6's World. */
public class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>(new class_2960("minecraft", "overworld"));

    private final class_5321<class_1937> registryKey;

    public class_1937(class_5321<class_1937> registryKey) {
        this.registryKey = registryKey;
    }

    public class_5321<class_1937> method_27983() {
        return registryKey;
    }
}
