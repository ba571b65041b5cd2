/*
 * Checks the village lookup run each tick: the player is teleported, one tick runs and
 * VillageDisplayClient.currentVillageName is read. Names must come from the pool of the village's
 * biome category, stay the same for each village across a restart in the same game directory, and
 * not repeat within a category until its pool runs out.
 */
package de.ixvino.villagedisplay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Jobs 2 and 3: the per-tick village lookup, its saved names and the name pools. */
class VillageNamingTest extends GameTestBase {

    private String nameAt(int x) {
        // Relies on the lookup queued by that tick having finished when the field is read.
        play("tp " + x + " 64 0", "tick");
        return VillageDisplayClient.currentVillageName;
    }

    @Test
    void eachVillageKeepsItsOwnNameAcrossRestarts() {
        start();
        // snowy_taiga falls in the snowy category, as the checks below show.
        play("village 0 0 plains", "village 400 0 snowy_taiga");
        String plains = nameAt(0);
        String snowy = nameAt(400);

        assertTrue(VillageNamesConfig.getNamesForCategory("plains").contains(plains), plains);
        assertTrue(VillageNamesConfig.getNamesForCategory("snowy").contains(snowy), snowy);
        // x 200 lies between the two villages, outside both, so the name is null.
        assertNull(nameAt(200));
        assertEquals(plains, nameAt(0));
        play("quit");

        // The same village positions give the same start chunks, so the names saved before the
        // restart are found again.
        start();
        play("village 0 0 plains", "village 400 0 snowy_taiga");
        assertEquals(snowy, nameAt(400));
        assertEquals(plains, nameAt(0));
    }

    @Test
    void namesComeFromTheUsersPoolsAndAreNotRepeatedWhileAnyIsLeft() throws Exception {
        Files.createDirectories(config(""));
        // The blank snowy entry leaves the built-in snowy pool, which holds Frostholm, in use.
        Files.writeString(config("settlement_names.properties"), "plains=Oakmere, Elmvale\nsnowy=  \n");
        start();
        play("village 0 0 plains", "village 200 0 plains", "village 400 0 plains", "village 600 0 snowy_slopes");

        // Two plains villages and two names, so each gets a different one; the third plains
        // village then reuses one, as the pool is used up.
        assertEquals(Set.of("Oakmere", "Elmvale"), Set.of(nameAt(0), nameAt(200)));
        assertTrue(List.of("Oakmere", "Elmvale").contains(nameAt(400)));
        assertTrue(VillageNamesConfig.getNamesForCategory("snowy").contains("Frostholm"));
        assertTrue(VillageNamesConfig.getNamesForCategory("snowy").contains(nameAt(600)));
        assertNotEquals(nameAt(0), nameAt(200));
    }
}
