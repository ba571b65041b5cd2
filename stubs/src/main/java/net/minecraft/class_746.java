package net.minecraft;

/** Stand-in for Minecraft 1.21.6's ClientPlayerEntity. */
public class class_746 extends class_1297 {
    public class_746(class_1937 world) {
        super(world);
    }
}
