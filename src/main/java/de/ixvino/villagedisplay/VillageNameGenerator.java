package de.ixvino.villagedisplay;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Picks village names from the pools of VillageNamesConfig.
 */
public class VillageNameGenerator {

    private static final Random RANDOM = new Random();

    /**
     * A random name of the category's pool that is not in usedNames. When every name of the pool
     * is used, any name of the pool.
     */
    public static String generate(String category, Set<String> usedNames) {
        List<String> pool = VillageNamesConfig.getNamesForCategory(category);
        List<String> unused = new ArrayList<>();
        for (String name : pool) {
            if (!usedNames.contains(name)) unused.add(name);
        }
        List<String> candidates = unused.isEmpty() ? pool : unused;
        return candidates.get(RANDOM.nextInt(candidates.size()));
    }
}
