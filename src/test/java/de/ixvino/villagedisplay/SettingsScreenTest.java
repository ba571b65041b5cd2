/*
 * Drives VillageSettingsScreen, opened over HelloBiome's screen or alone through the modmenu
 * command, with clicks and typed text, then checks the saved JSON and the drawn boxes. Rows begin
 * at y 32 and lie 14 apart, so y 34 hits the first row, 62 the third, 104 the sixth, 132 the
 * eighth and 166 the tenth.
 */
package de.ixvino.villagedisplay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

import aquariusplayz.hellobiome.gui.SettingsScreen;
import net.minecraft.class_310;

/** Job 5: VillageSettingsScreen, opened by ModMenu's config button. Its rows start at y 32, 14 apart. */
class SettingsScreenTest extends GameTestBase {

    @Test
    void saveAndCloseWritesTheBoxesAndReturnsToTheParentScreen() throws Exception {
        start();
        // Flips the toggle, sets posX to 30, picks Fade Out on the tab row at 360,166 and gives
        // its box at y 182 the value 40, types "abc" into a number box and the long blacklist into
        // its box, then presses Save and Close at 300,272.
        play("hellobiome", "modmenu",
                "click 330 34",
                "click 330 62", "type 30",
                "click 360 166",
                "click 330 182", "type 40",
                "click 330 104", "type abc",
                "click 330 132", "type " + LONG_BLACKLIST,
                "click 300 272");

        JsonObject json = settings();
        assertFalse(json.get("toggle").getAsBoolean());
        assertEquals(30, json.get("posX").getAsInt());
        assertEquals(40, json.get("fadeOutDuration").getAsInt());
        // Only the selected tab's box was edited, so fadeInDuration keeps its default 20.
        assertEquals(20, json.get("fadeInDuration").getAsInt());
        // "abc" was not a number, so opacity keeps 255.
        assertEquals(255, json.get("opacity").getAsInt());
        // Saving returns to the parent, here HelloBiome's screen.
        assertInstanceOf(SettingsScreen.class, class_310.method_1551().field_1755);

        // Reopening and saving unchanged must write the whole blacklist back, so the box held more
        // than 32 characters.
        play("modmenu", "click 300 272");
        assertEquals(LONG_BLACKLIST, settings().get("blacklist").getAsString());
    }

    @Test
    void eachTabShowsOnlyItsOwnBoxesAndAlignCyclesThroughThreeValues() {
        start();
        // x 330 on the tab row picks Normal, whose 60 box shows at y 180 while the fade box with
        // 20 at the same place hides.
        play("modmenu", "click 330 166");
        String screen = play("render");
        assertTrue(screen.contains("field \"60\" at 328,180 72x12\n"));
        assertTrue(screen.contains("field \"20\" at 328,180 72x12 hidden"));
        assertTrue(screen.contains("text \"Normal Duration:\""));

        for (String align : new String[] {"left", "right", "centered"}) {
            // Each click on the align button at 330,90 moves centered to left, left to right and
            // right back to centered.
            assertTrue(play("click 330 90", "render").contains("button \"" + align + "\" at 328,88"), align);
        }
    }
}
