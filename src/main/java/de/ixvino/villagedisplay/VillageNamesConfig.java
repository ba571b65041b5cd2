/*
 * Supplies village name lists per biome category from a properties file in the Fabric config
 * directory, and creates that file from built-in defaults when it is missing. Lookups give only
 * the "Village" fallback until load has run. load rebuilds the category map from the file, falling
 * back to the defaults for any category that is absent, blank or has no usable names.
 * categoryForBiomePath maps a biome path to one of the six category keys by substring tests.
 */
package de.ixvino.villagedisplay;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public class VillageNamesConfig {

    private static final String CONFIG_FILE = "settlement_names.properties";

    /**
     * Insertion order fixes the order of categories in the written file. The lists here are
     * fixed-size, so load hands out copies.
     */
    private static final Map<String, List<String>> DEFAULTS = new LinkedHashMap<>();

    static {
        DEFAULTS.put("plains", Arrays.asList(
                "Ashbourne", "Willowmere", "Havenbrook", "Oakhaven", "Riverford",
                "Goldenfield", "Sunmead", "Barleyvale", "Meadowford", "Thornbury",
                "Silvermead", "Elmcross", "Wheatmoor", "Fairvale", "Brookhaven",
                "Amberhollow", "Hillbrook", "Blossommill", "Galenvale", "Heronmere",
                "Cresthollow", "Aldwick", "Brentmoor", "Millhaven", "Stonecroft",
                "Pebbleton", "Cloverfield", "Yarrowfield", "Haywick", "Greensward",
                "Dawnfield", "Cornwell", "Somerford", "Westholm", "Doverwick",
                "Wellhaven", "Harrowden", "Wychwood", "Dunhaven", "Briarwick",
                "Loftmere", "Copperfield", "Ferndale", "Aldenmoor", "Clearfield",
                "Elmvale", "Silverbrook", "Willowford", "Sunhollow", "Merryfield",
                "Reedmere", "Hollowick", "Dunmeadow", "Oakmere", "Ashford",
                "Larchfield", "Birchhollow", "Maplecross", "Thornwick", "Ravenford"
        ));
        DEFAULTS.put("desert", Arrays.asList(
                "Al-Rashdar", "Khaldar", "Omara", "Duzhar", "Nassira",
                "Balkara", "Tanuri", "Zarphis", "Kadrim", "Sephara",
                "Tamira", "Rashdan", "Quardal", "Soladar", "Umbara",
                "Khalzar", "Rashimur", "Soltaran", "Mirqash", "Balhara",
                "Zafiran", "Qalandur", "Barkhad", "Farashim", "Sulakar",
                "Omashan", "Tarzhal", "Kassiri", "Dakhmar", "Gulzar",
                "Halikan", "Ishmara", "Jalzhar", "Lazmirah", "Marvash",
                "Nasidar", "Razimah", "Salzhar", "Tazhirah", "Urkhan",
                "Zarqavan", "Altamesh", "Qasirak", "Sirmadan", "Talkhazar",
                "Khalduri", "Zafirash", "Narqalam", "Bashirdan", "Sulimar",
                "Qarshand"
        ));
        DEFAULTS.put("savanna", Arrays.asList(
                "Karunda", "Makori", "Tembosha", "Ngaliba", "Duramba",
                "Lukara", "Fasunga", "Ombali", "Zundera", "Kwelima",
                "Tasamba", "Rekondo", "Ombusha", "Gindala", "Tambara",
                "Modunga", "Sahimba", "Kurunga", "Jabunda", "Delomba",
                "Zirumba", "Kabonga", "Musamba", "Harunda", "Tarwelo",
                "Bulamba", "Katumba", "Sambawa", "Torumbi", "Dulango",
                "Makunda", "Korunga", "Delumba", "Timbala", "Nakorda",
                "Zarumba", "Simbunga", "Kambola", "Turunda", "Motumba",
                "Ondamba", "Falanda", "Kulanda", "Berumba", "Tembora",
                "Olundra", "Mingaba", "Sakumba", "Durondo", "Jombara",
                "Wakumba"
        ));
        DEFAULTS.put("snowy", Arrays.asList(
                "Frostholm", "Icevale", "Wintermere", "Snowcroft", "Frostgate",
                "Iceholm", "Glacierford", "Blizzardhaven", "Vidholm", "Gjornvik",
                "Skaldvik", "Ulfgard", "Bjornrik", "Stormvik", "Nordvik",
                "Grimsvik", "Vintervik", "Arktholm", "Fjordvik", "Karrvik",
                "Hvitfjord", "Grimheim", "Frostheim", "Isfjord", "Vinterholm",
                "Skjoldvik", "Nordheim", "Hvitborg", "Kaldsholm", "Ulvheim",
                "Rimfrost", "Bjornvik", "Torvik", "Skaldheim", "Grimsholm",
                "Svalhol", "Isgard", "Hvitvik", "Frostveil", "Skauvik",
                "Arndvik", "Kaldvik", "Ismark", "Grimveil", "Frostvik",
                "Eirikholm", "Harvik", "Iskjold", "Snøvik", "Frostgard"
        ));
        DEFAULTS.put("taiga", Arrays.asList(
                "Tallskog", "Birkevik", "Granvik", "Furuby", "Mossby",
                "Lindvik", "Askevik", "Gransele", "Skogvik", "Lisberg",
                "Varskog", "Grenvik", "Vintersal", "Nordsal", "Alskog",
                "Kvistby", "Brunvik", "Törby", "Myrsal", "Barrvik",
                "Saarela", "Koivula", "Metsola", "Rantala", "Tammela",
                "Koskela", "Haapala", "Lehtola", "Mäntylä", "Virtala",
                "Luhtala", "Jokela", "Rimala", "Pohjola", "Peltola",
                "Torgsal", "Grensvik", "Aldskog", "Bjørkevik", "Furuvik",
                "Gransal", "Mossevik", "Kvistad", "Farnvik", "Birkesel",
                "Grunnvik", "Pinedal", "Mossvik", "Aldvik", "Sprucvik",
                "Larchsal", "Grensal", "Lindsal", "Tallsal", "Furusel"
        ));
        DEFAULTS.put("default", Arrays.asList(
                "Ironkeep", "Duskholm", "Northwick", "Eldenmoor", "Moorkeep",
                "Jadeholm", "Rustholm", "Riverstone", "Stonekeep", "Ironwall",
                "Graykeep", "Ashgate", "Embervale", "Shadowmoor", "Greywatch",
                "Dungard", "Eastmere", "Bramblekeep", "Morvale", "Ironhold",
                "Dunsten", "Coppergate", "Graystone", "Brightwall", "Edgeholder",
                "Blackfen", "Mirewood", "Oldwick", "Dunmoor", "Grimmere",
                "Ashhold", "Ironmere", "Stonewick", "Dawnkeep", "Westwatch",
                "Embermoor", "Falmere", "Rimhold", "Grimton", "Dunstone"
        ));
    }

    /**
     * Filled only by load, which replaces all of its contents on each call.
     */
    private static final Map<String, List<String>> namesByCategory = new HashMap<>();

    public static void load() {
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve(CONFIG_FILE);
        File configFile = configPath.toFile();

        // A missing file is first written from the defaults, so the read below finds the same
        // values.
        if (!configFile.exists()) {
            writeDefaults(configFile);
        }

        Properties props = new Properties();
        try (InputStream in = new FileInputStream(configFile)) {
            // The file is written and read as UTF-8, so names such as "Snøvik" come back
            // unchanged. On failure the properties stay empty and every category takes its
            // defaults.
            props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.err.println("[VillageDisplay] Failed to load " + CONFIG_FILE + ": " + e.getMessage());
        }

        // Only the keys of DEFAULTS are read, so other keys in the file are ignored.
        namesByCategory.clear();
        for (String category : DEFAULTS.keySet()) {
            String raw = props.getProperty(category, "");
            // Entries are split on commas and trimmed: "Oakhaven, ,Ferndale" gives two names,
            // while an empty value keeps the defaults.
            if (raw.isBlank()) {
                namesByCategory.put(category, new ArrayList<>(DEFAULTS.get(category)));
            } else {
                List<String> names = new ArrayList<>();
                for (String name : raw.split(",")) {
                    String trimmed = name.trim();
                    if (!trimmed.isEmpty()) names.add(trimmed);
                }
                // A value made only of commas and spaces also falls back to the defaults.
                namesByCategory.put(category, names.isEmpty() ? new ArrayList<>(DEFAULTS.get(category)) : names);
            }
        }
    }

    public static List<String> getNamesForCategory(String category) {
        List<String> names = namesByCategory.get(category);
        // An unknown or empty category uses the "default" list.
        if (names == null || names.isEmpty()) {
            names = namesByCategory.get("default");
        }
        // "Village" is returned only when even "default" is missing, as before any load.
        return names != null && !names.isEmpty() ? names : List.of("Village");
    }

    /**
     * The order of the tests decides overlaps: "snowy_taiga" and "snowy_plains" both become snowy,
     * because snowy is tested before taiga and plains. Paths that match nothing become "default".
     */
    public static String categoryForBiomePath(String path) {
        if (path.contains("desert")) return "desert";
        if (path.contains("savanna")) return "savanna";
        if (path.contains("snowy") || path.contains("frozen") || path.contains("ice_spikes")
                || path.contains("jagged") || path.contains("snowy_slopes")) return "snowy";
        if (path.contains("taiga")) return "taiga";
        if (path.contains("plains") || path.contains("meadow") || path.contains("sunflower")) return "plains";
        return "default";
    }

    private static void writeDefaults(File configFile) {
        // Writes three comment lines, then one line per category with its names joined by ", ".
        try (Writer w = new OutputStreamWriter(new FileOutputStream(configFile), StandardCharsets.UTF_8)) {
            w.write("# Village names by biome category\n");
            w.write("# Comma-separated list - add or remove names as you like\n");
            w.write("# Categories: plains, desert, savanna, snowy, taiga, default (fallback)\n");
            for (Map.Entry<String, List<String>> entry : DEFAULTS.entrySet()) {
                w.write(entry.getKey() + "=" + String.join(", ", entry.getValue()) + "\n");
            }
        } catch (IOException e) {
            // A failed write is only logged. The read in load then fails too, and the defaults are
            // used.
            System.err.println("[VillageDisplay] Failed to write " + CONFIG_FILE + ": " + e.getMessage());
        }
    }
}
