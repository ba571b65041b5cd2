package net.minecraft;

/** Stand-in for Minecraft 1.21.6's InGameHud: draws nothing of its own; mixins draw at its end. */
public class class_329 {
    public void method_1753(class_332 context, class_9779 tickCounter) {
    }
}
