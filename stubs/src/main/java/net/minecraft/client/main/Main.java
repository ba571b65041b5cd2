package net.minecraft.client.main;

import java.io.PrintStream;
import java.nio.file.Path;

import aquariusplayz.hellobiome.gui.SettingsScreen;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1132;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4068;
import net.minecraft.class_437;
import net.minecraft.class_746;

/**
 * Stand-in for Minecraft's main: a singleplayer game in a game directory (its world in
 * saves/world), played by typed commands, one a line:
 * village X Z BIOME · tp X Y Z · tick [N] · render · modmenu · hellobiome · click X Y · type TEXT
 * · esc · quit.
 */
public class Main {
    private final class_1132 server;
    private final class_310 client;
    private final PrintStream out;
    private int frame;

    public Main(Path gameDir, PrintStream out) {
        this.out = out;
        server = new class_1132(gameDir.resolve("saves").resolve("world"));
        client = new class_310(server, new class_746(new class_1937(class_1937.field_25179)));
    }

    /** Runs one typed command; false once the game has quit. */
    public boolean run(String line) {
        String[] args = line.trim().split("\\s+");
        class_437 screen = client.field_1755;
        switch (args[0]) {
            case "village" -> server.method_30002().addVillage(Integer.parseInt(args[1]), Integer.parseInt(args[2]), args[3]);
            case "tp" -> client.field_1724.method_5814(Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]));
            case "tick" -> {
                for (int i = args.length > 1 ? Integer.parseInt(args[1]) : 1; i > 0; i--) {
                    client.method_1574();
                    server.waitForTasks();
                    render();
                }
            }
            case "render" -> render();
            case "modmenu" -> {
                for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                    client.method_1507(api.getModConfigScreenFactory().create(client.field_1755));
                }
            }
            case "hellobiome" -> client.method_1507(new SettingsScreen());
            case "click" -> {
                if (screen != null) screen.method_25402(Double.parseDouble(args[1]), Double.parseDouble(args[2]), 0);
            }
            case "type" -> {
                if (screen != null && screen.method_25399() instanceof class_342 field) field.method_1852(line.trim().substring(4).trim());
            }
            case "esc" -> {
                if (screen != null) screen.method_25419();
            }
            case "quit" -> {
                server.stop();
                return false;
            }
            case "" -> { }
            default -> out.println("unknown command: " + line);
        }
        return true;
    }

    /** Draws one frame: the HUD, then the open screen, and lists the screen's widgets. */
    private void render() {
        out.println("frame " + ++frame + ", player age " + client.field_1724.field_6012);
        class_332 context = new class_332(out);
        client.field_1705.method_1753(context, ignoreFreeze -> 0f);
        class_437 screen = client.field_1755;
        if (screen != null) {
            out.println(" screen " + screen.getClass().getSimpleName());
            screen.method_25394(context, 0, 0, 0f);
            for (class_4068 drawable : screen.field_33816) out.println("  " + drawable);
        }
    }
}
