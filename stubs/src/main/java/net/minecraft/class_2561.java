package net.minecraft;

/** Stand-in for Minecraft 1.21.6's Text: plain literal strings only. */
public interface class_2561 {
    String getString();

    static class_5250 method_43470(String string) {
        return new class_5250(string);
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }
}
