package de.ixvino.villagedisplay;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1132;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3449;
import net.minecraft.class_5321;
import net.minecraft.class_7045;
import net.minecraft.class_746;

/**
 * Client entrypoint. Loads both config files and, every client tick, asks the integrated server
 * which village the player stands in.
 */
public class VillageDisplayClient implements ClientModInitializer {

    /**
     * Name of the village the player is in, or null outside one. Written on the server thread and
     * read by InGameHudMixin on the render thread.
     */
    public static volatile String currentVillageName;

    @Override
    public void onInitializeClient() {
        VillageNamesConfig.load();
        VillageConfig.load();
    }

    /** Called at the end of every client tick. Only singleplayer worlds have an integrated server. */
    public static void onClientTick(class_310 client) {
        class_1132 server = client.method_1576();
        class_746 player = client.field_1724;
        if (server == null || player == null) {
            currentVillageName = null;
            return;
        }
        // Read on the client thread; structures, biomes and the saved names live on the server thread.
        class_2338 pos = player.method_24515();
        class_5321<class_1937> dimension = player.method_37908().method_27983();
        server.execute(() -> currentVillageName = findVillageName(server, dimension, pos));
    }

    private static String findVillageName(class_1132 server, class_5321<class_1937> dimension, class_2338 pos) {
        class_3218 world = server.method_3847(dimension);
        if (world == null) return null;
        class_3449 village = world.method_27056().method_57560(pos, class_7045.field_37045);
        if (!village.method_16657()) return null;

        // The start chunk identifies the village; the biome at the centre of its box picks the pool.
        String villageId = String.valueOf(village.method_34000().method_8324());
        String biomePath = world.method_23753(village.method_14969().method_22874()).method_40230()
                .map(key -> key.method_29177().method_12832()).orElse("");
        return VillageNameState.getOrCreate(server)
                .getOrGenerateName(villageId, VillageNamesConfig.categoryForBiomePath(biomePath));
    }
}
