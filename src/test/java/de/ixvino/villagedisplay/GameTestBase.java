package de.ixvino.villagedisplay;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.loader.impl.launch.StandInLauncher;
import net.minecraft.client.main.Main;

/**
 * Starts the stand-in game with the mod (mixins applied by the launcher's agent) in a temporary
 * game directory and plays typed commands in it, as a user would.
 */
abstract class GameTestBase {
    /** Longer than a text box's default 32 characters. */
    static final String LONG_BLACKLIST = "Oakvale, Birchwood, Stonebrook, Riverside";
    private static final Pattern TEXT = Pattern.compile("text \"([^\"]*)\" at (-?\\d+),(-?\\d+) color (\\w+)");

    @TempDir
    Path gameDir;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Main game;

    void start() {
        game = StandInLauncher.start(gameDir, new PrintStream(output, true, StandardCharsets.UTF_8));
    }

    /** Plays the commands and returns what the game printed meanwhile. */
    String play(String... commands) {
        output.reset();
        for (String command : commands) game.run(command);
        return output.toString(StandardCharsets.UTF_8);
    }

    /** The part of the output that the frame drawn at the given player age printed. */
    static String frame(String output, int age) {
        Matcher m = Pattern.compile("player age " + age + "\\n(.*?)(?=frame |\\z)", Pattern.DOTALL).matcher(output);
        return m.find() ? m.group(1) : "";
    }

    /** Each drawn text as {text, x, y, colour}. */
    static List<String[]> texts(String output) {
        List<String[]> texts = new ArrayList<>();
        Matcher m = TEXT.matcher(output);
        while (m.find()) texts.add(new String[] {m.group(1), m.group(2), m.group(3), m.group(4)});
        return texts;
    }

    Path config(String name) {
        return gameDir.resolve("config").resolve(name);
    }

    JsonObject settings() throws IOException {
        return JsonParser.parseString(Files.readString(config("villagedisplay.json"))).getAsJsonObject();
    }
}
