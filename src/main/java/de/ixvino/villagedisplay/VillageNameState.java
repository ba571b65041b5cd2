/*
 * Keeps a persistent map from village id to its generated name, saved and loaded through a
 * string-to-string codec and fetched from the server's storage by TYPE. getOrGenerateName returns
 * the stored name, or creates one from the names already handed out.
 */
package de.ixvino.villagedisplay;

import com.mojang.serialization.Codec;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_26;
import net.minecraft.class_4284;
import net.minecraft.server.MinecraftServer;

public class VillageNameState extends class_18 {

    private final Map<String, String> names;

    public VillageNameState() {
        names = new HashMap<>();
    }

    private VillageNameState(Map<String, String> loaded) {
        names = new HashMap<>(loaded);
    }

    /**
     * Decoding copies the loaded map into a mutable HashMap, and encoding hands out a read-only
     * view of the live map.
     */
    public static final Codec<VillageNameState> CODEC =
            Codec.unboundedMap(Codec.STRING, Codec.STRING)
                    .xmap(VillageNameState::new, state -> Collections.unmodifiableMap(state.names));

    public static final class_10741<VillageNameState> TYPE = new class_10741<>(
            "settlement_names",
            VillageNameState::new,
            VillageNameState.CODEC,
            class_4284.field_19212
    );

    public static VillageNameState getOrCreate(MinecraftServer server) {
        class_26 storage = server.method_30002().method_17983();
        return storage.method_17924(TYPE);
    }

    public String getOrGenerateName(String villageId, String biomeCategory) {
        // method_80 runs only when an entry is about to be added. The used-name set is a snapshot
        // taken before the new name is stored.
        return names.computeIfAbsent(villageId, k -> {
            method_80();
            Set<String> usedNames = new HashSet<>(names.values());
            return VillageNameGenerator.generate(biomeCategory, usedNames);
        });
    }
}
