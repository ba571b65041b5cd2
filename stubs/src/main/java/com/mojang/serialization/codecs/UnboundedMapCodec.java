package com.mojang.serialization.codecs;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

/** Stand-in for DataFixerUpper's UnboundedMapCodec: a map as a JSON object. */
public record UnboundedMapCodec<K, V>(Codec<K> keyCodec, Codec<V> elementCodec) implements Codec<Map<K, V>> {
    @Override
    public JsonElement encode(Map<K, V> map) {
        JsonObject json = new JsonObject();
        map.forEach((key, value) -> json.add(keyCodec.encode(key).getAsString(), elementCodec.encode(value)));
        return json;
    }

    @Override
    public Map<K, V> decode(JsonElement json) {
        // Decodes to a mutable LinkedHashMap; DataFixerUpper's codec builds an immutable map.
        Map<K, V> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            map.put(keyCodec.decode(new JsonPrimitive(entry.getKey())), elementCodec.decode(entry.getValue()));
        }
        return map;
    }
}
