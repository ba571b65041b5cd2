/*
 * Checks the config loading at client start: a first start writes both files with their defaults,
 * a later start reads edited files without rewriting them, and a settings file that fails to parse
 * gives the defaults but stays as it was.
 */
package de.ixvino.villagedisplay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

/** Job 1: the launcher calls onInitializeClient, which loads or writes both config files. */
class StartTest extends GameTestBase {

    @Test
    void firstStartWritesDefaultsAndASecondStartReadsTheEditedFile() throws Exception {
        start();

        assertTrue(Files.readString(config("settlement_names.properties")).contains("plains=Ashbourne, Willowmere"));
        JsonObject json = settings();
        assertEquals(50, json.get("posX").getAsInt());
        assertEquals(25, json.get("posY").getAsInt());
        assertEquals("centered", json.get("textAlign").getAsString());
        assertEquals(-10, json.get("fadeInMoveDirectionStartPosY").getAsInt());
        // The in-memory object is checked as well as the JSON, since load uses the same defaults
        // it writes.
        VillageTextData village = VillageNameRenderer.village;
        assertEquals("village", village.textDataID);
        assertTrue(village.toggle && village.renderShadow);
        assertEquals(60, village.normalDuration);
        assertEquals(20, village.fadeInDuration);
        assertEquals(20, village.fadeOutDuration);
        assertEquals(255, village.opacity);
        assertEquals(2f, village.size);

        // Only posX changes, and the file is written compact on one line, which load must still
        // read.
        json.addProperty("posX", 30);
        Files.writeString(config("villagedisplay.json"), json.toString());
        // A one-pool names file that must come through the restart unchanged.
        Files.writeString(config("settlement_names.properties"), "plains=Oakmere\n");
        start();

        assertEquals(30, VillageNameRenderer.village.posX);
        // The file still holds 30, so loading an existing file does not save over it.
        assertEquals(30, settings().get("posX").getAsInt());
        assertEquals("plains=Oakmere\n", Files.readString(config("settlement_names.properties")));
    }

    @Test
    void anUnreadableSettingsFileFallsBackToTheDefaultsAndIsKept() throws Exception {
        Files.createDirectories(config(""));
        // Truncated JSON, which Gson rejects with a parse error.
        Files.writeString(config("villagedisplay.json"), "{ not json");

        start();

        assertEquals(50, VillageNameRenderer.village.posX);
        assertEquals("{ not json", Files.readString(config("villagedisplay.json")));
    }
}
