/*
 * Drives HelloBiome's settings screen by clicks and renders and reads the printed layout: the page
 * button at 320,11 cycles Biome, Dimension, Village and back to Biome, the Village page hides
 * HelloBiome's own rows and shows this mod's boxes, and closing on that page saves them. Each test
 * starts a fresh game with that screen open.
 */
package de.ixvino.villagedisplay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_310;

/** Job 6: SettingsScreenMixin's Village page on HelloBiome's settings screen; its page button is at 320,11. */
class HelloBiomePageTest extends GameTestBase {

    @BeforeEach
    void openHelloBiome() {
        start();
        play("hellobiome");
    }

    @Test
    void thePageButtonCyclesBiomeDimensionVillageAndTheVillagePageShowsOnlyItsOwnRows() {
        assertTrue(play("render").contains("text \"Biome\""));
        assertTrue(play("click 320 11", "render").contains("text \"Dimension\""));

        // The second click reaches Village; a field line that ends in a newline right after its
        // size is visible, one followed by "hidden" is not.
        String village = play("click 320 11", "render");
        assertTrue(village.contains("text \"Village\""));
        assertTrue(village.contains("text \"Cooldown\""));
        assertTrue(village.contains("field \"20\" at 330,161 60x10\n"));
        assertTrue(village.contains("button \"Done\" at 270,330 100x20 hidden"));
        assertFalse(village.contains("text \"Animation\""));
        assertFalse(village.contains("text \"Yes\""));

        // The click at 480,243 lands on the Fade Out state button of the animation row; the shown
        // boxes swap, so Cooldown hides and the box at 330,221 shows its -10 default.
        String fadeOut = play("click 480 243", "render");
        assertTrue(fadeOut.contains("text \"Red End\""));
        assertTrue(fadeOut.contains("field \"20\" at 330,161 60x10 hidden"));
        assertTrue(fadeOut.contains("field \"-10\" at 330,221 60x10\n"));

        // A third click wraps back to Biome, which restores Done and the Animation row and hides
        // the village boxes, such as the 50 at 330,57.
        String biome = play("click 320 11", "render");
        assertTrue(biome.contains("text \"Biome\""));
        assertTrue(biome.contains("text \"Animation\""));
        assertTrue(biome.contains("button \"Done\" at 270,330 100x20\n"));
        assertTrue(biome.contains("field \"50\" at 330,57 60x10 hidden"));
    }

    @Test
    void closingOnTheVillagePageSavesItsBoxes() throws Exception {
        // Types 40 into the box at y 72, "abc" into the one at y 98 and the long blacklist into
        // the one at y 123, then closes with esc.
        play("click 320 11", "click 320 11", "render",
                "click 335 72", "type 40",
                "click 335 98", "type abc",
                "click 335 123", "type " + LONG_BLACKLIST,
                "esc");

        JsonObject json = settings();
        assertEquals(40, json.get("posY").getAsInt());
        // The box that got "abc" keeps the earlier value 255, as text that is not a number is not
        // stored.
        assertEquals(255, json.get("opacity").getAsInt());
        assertNull(class_310.method_1551().field_1755);

        // Reopening and closing again must write the whole blacklist back, so the box kept all of
        // it beyond a text box's default 32 characters.
        play("hellobiome", "click 320 11", "click 320 11", "esc");
        assertEquals(LONG_BLACKLIST, settings().get("blacklist").getAsString());
    }
}
