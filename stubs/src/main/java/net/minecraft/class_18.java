package net.minecraft;

/** Stand-in for Minecraft 1.21.6's PersistentState. */
public abstract class class_18 {
    private boolean dirty;

    public void method_80() {
        method_78(true);
    }

    public void method_78(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean method_79() {
        return dirty;
    }
}
