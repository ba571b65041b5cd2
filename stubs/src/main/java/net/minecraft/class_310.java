package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.6's MinecraftClient: the client of the stand-in game, with its
 * player, integrated server, HUD and open screen.
 */
public class class_310 {
    private static class_310 instance;

    public class_437 field_1755;
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    public final class_329 field_1705 = new class_329();
    private final class_1132 server;

    public class_310(class_1132 server, class_746 player) {
        instance = this;
        this.server = server;
        this.field_1724 = player;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1132 method_1576() {
        return server;
    }

    /** Opens a screen (null closes it) and lays it out on the 640×360 scaled window. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 640, 360);
    }

    /** One client tick: the stand-in world only ages the player. */
    public void method_1574() {
        if (field_1724 != null) field_1724.field_6012++;
    }
}
