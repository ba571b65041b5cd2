/*
 * Checks the on-screen name frame by frame. Each test writes a names file giving plains and snowy
 * one name each, starts the game, builds a plains village at 0,0 and a snowy_plains one at 400,0
 * and stands the player in the first; it then ticks and reads the texts drawn in chosen frames.
 * Some tests edit VillageNameRenderer.village directly before ticking, which takes effect without
 * a save.
 */
package de.ixvino.villagedisplay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 4: InGameHudMixin draws the current name through VillageNameRenderer. */
class HudTest extends GameTestBase {

    @BeforeEach
    void startInAVillage() throws Exception {
        // config("") is the config folder itself; it must exist so the names file is in place
        // before start loads it.
        Files.createDirectories(config(""));
        Files.writeString(config("settlement_names.properties"), "plains=Oakmere\nsnowy=Frostholm\n");
        start();
        play("village 0 0 plains", "village 400 0 snowy_plains", "tp 0 64 0");
    }

    private static List<String[]> drawn(String output, int age) {
        return texts(frame(output, age));
    }

    @Test
    void theNameFadesInHoldsAndFadesOutOnlyWhileNoScreenIsOpen() {
        String run = play("tick 102");

        // The name is known from age 1: fade-in to 21, normal to 81, fade-out to 101.
        assertEquals(List.of(), drawn(run, 1));
        // At age 11, halfway through the 20-frame fade-in, alpha is 7F, about half of FF.
        assertEquals("Oakmere", drawn(run, 11).get(0)[0]);
        assertEquals("7FFFFFFF", drawn(run, 11).get(0)[3]);
        assertEquals("FFFFFFFF", drawn(run, 21).get(0)[3]);
        assertEquals("FFFFFFFF", drawn(run, 80).get(0)[3]);
        assertEquals("FFFFFFFF", drawn(run, 81).get(0)[3]);
        // Fade-out runs from 81 to 101, so at 91 alpha is half again.
        assertEquals("7FFFFFFF", drawn(run, 91).get(0)[3]);
        assertEquals(List.of(), drawn(run, 101));

        // A fresh game for the screen case: with ModMenu's screen open from age 20 nothing is
        // drawn for five ticks, and the name returns on the first tick after esc.
        play("quit");
        start();
        play("village 0 0 plains", "tp 0 64 0", "tick 20", "modmenu");
        assertFalse(play("tick 5").contains("Oakmere"));
        play("esc");
        assertTrue(play("tick").contains("text \"Oakmere\""));
    }

    @Test
    void aBlacklistedNameIsNeverDrawnNotEvenOnItsFirstFrame() {
        // With no fade-in the name would be fully drawn on its very first frame, which the
        // blacklist must already catch.
        VillageNameRenderer.village.fadeInDuration = 0;
        // Lower-case "oakmere" still hides Oakmere, so the match ignores case; Frostholm is not
        // listed and still shows.
        VillageNameRenderer.village.blacklist = "oakmere, Elmvale";

        assertFalse(play("tick 30").contains("Oakmere"));
        assertTrue(play("tp 400 64 0", "tick").contains("text \"Frostholm\""));
    }

    @Test
    void aCooldownHoldsTheNextNameBackForThatManyFrames() {
        VillageNameRenderer.village.fadeInDuration = 0;
        VillageNameRenderer.village.cooldown = 3;
        // With no fade-in the first name runs 60 normal plus 20 fade-out frames, from age 1 to 81.
        play("tick 80");

        // The first name ends at age 81; without the cooldown the next one would show from 82.
        String run = play("tp 400 64 0", "tick 5");
        // Cooldown 3 keeps frames 82, 83 and 84 empty, and Frostholm appears at 85.
        assertEquals(List.of(), drawn(run, 84));
        assertEquals("Frostholm", drawn(run, 85).get(0)[0]);
    }

    @Test
    void leftStartsTheTextAtTheAnchorAndRightEndsItThere() {
        VillageNameRenderer.village.textAlign = "left";
        VillageNameRenderer.village.posX = 0;
        // Left align with posX 0 starts the text at x 0.
        assertEquals("0", drawn(play("tick 30"), 30).get(0)[1]);

        // Oakmere is 42 px wide, drawn at size 2 with its end at the right edge of 640.
        VillageNameRenderer.village.textAlign = "right";
        // posX 100 puts the anchor at the right edge of the 640-wide screen, so the 84 px scaled
        // text starts at 556.
        VillageNameRenderer.village.posX = 100;
        assertEquals(String.valueOf(640 - 2 * 42), drawn(play("tick"), 31).get(0)[1]);
    }
}
