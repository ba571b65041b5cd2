package net.minecraft;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

/**
 * Stand-in for Minecraft 1.21.6's PersistentStateManager: loads a type from
 * {@code <world>/data/<id>.json} through its Codec when first asked, and writes the dirty ones
 * when the world is saved.
 */
public class class_26 {
    private final Path directory;
    private final Map<class_10741<?>, class_18> states = new LinkedHashMap<>();

    public class_26(Path directory) {
        this.directory = directory;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) states.computeIfAbsent(type, t -> read(type));
    }

    private <T extends class_18> T read(class_10741<T> type) {
        // The state is read as JSON from <id>.json, where Minecraft reads NBT from <id>.dat and
        // updates it through data fixers.
        Path file = directory.resolve(type.id + ".json");
        if (!Files.exists(file)) return type.constructor.get();
        try (Reader reader = Files.newBufferedReader(file)) {
            return type.codec.decode(JsonParser.parseReader(reader));
        } catch (IOException | RuntimeException e) {
            System.err.println("Failed to load " + file + ": " + e);
            return type.constructor.get();
        }
    }

    @SuppressWarnings("unchecked")
    public void save() throws IOException {
        for (Map.Entry<class_10741<?>, class_18> entry : states.entrySet()) {
            if (!entry.getValue().method_79()) continue;
            class_10741<class_18> type = (class_10741<class_18>) entry.getKey();
            Files.createDirectories(directory);
            Files.writeString(directory.resolve(type.id + ".json"),
                    new GsonBuilder().setPrettyPrinting().create().toJson(type.codec.encode(entry.getValue())));
            entry.getValue().method_78(false);
        }
    }
}
