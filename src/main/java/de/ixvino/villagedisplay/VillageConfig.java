/*
 * Keeps the display settings as pretty-printed UTF-8 JSON in Fabric's config folder and moves them
 * in and out of the static VillageNameRenderer.village. load replaces that object as a whole, so a
 * reference taken before a load does not see the loaded values. save writes whatever the object
 * holds at the moment of the call, so fields are changed first and saved after.
 */
package de.ixvino.villagedisplay;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Loads and saves VillageNameRenderer.village as JSON in the config folder.
 */
public class VillageConfig {

    private static final String CONFIG_FILE = "villagedisplay.json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Reads the file into VillageNameRenderer.village. A missing file is written with the
     * defaults; an unreadable one is left alone and the defaults are used.
     */
    public static void load() {
        File configFile = configFile();
        // Checked once, before reading, so that a file which exists but fails to parse is not
        // overwritten below; only a missing file gets the defaults written.
        boolean exists = configFile.exists();
        if (exists) {
            try (Reader r = new InputStreamReader(new FileInputStream(configFile), StandardCharsets.UTF_8)) {
                VillageTextData loaded = GSON.fromJson(r, VillageTextData.class);
                // Gson gives null for an empty file, which then falls through to the defaults;
                // since the file exists it is not rewritten.
                if (loaded != null) {
                    VillageNameRenderer.village = loaded;
                    return;
                }
            } catch (IOException | JsonParseException e) {
                // A parse or read error is only logged, and control falls through to the defaults
                // while the file stays on disk as it was.
                System.err.println("[VillageDisplay] Failed to load " + CONFIG_FILE + ": " + e.getMessage());
            }
        }
        VillageNameRenderer.village = defaults();
        if (!exists) save();
    }

    public static void save() {
        // The output stream truncates the file first, so each save replaces its whole content.
        try (Writer w = new OutputStreamWriter(new FileOutputStream(configFile()), StandardCharsets.UTF_8)) {
            GSON.toJson(VillageNameRenderer.village, w);
        } catch (IOException e) {
            System.err.println("[VillageDisplay] Failed to write " + CONFIG_FILE + ": " + e.getMessage());
        }
    }

    private static File configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve(CONFIG_FILE).toFile();
    }

    private static VillageTextData defaults() {
        // Positional values in VillageTextData's constructor order; the tests pin 50 and 25 as
        // posX and posY, 60, 20 and 20 as the normal, fade-in and fade-out durations, 255 as
        // opacity and the last value as size 2.
        return new VillageTextData("village", true, 0, 50, 25,
                "centered", 60, 20, 20,
                255, true, "",
                255, 255, 255,
                255, 255, 255,
                255, 255, 255,
                0, 0, 0,
                -10, 0, -10,
                2);
    }
}
