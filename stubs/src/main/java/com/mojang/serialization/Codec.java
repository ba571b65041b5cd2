package com.mojang.serialization;

import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.codecs.PrimitiveCodec;
import com.mojang.serialization.codecs.UnboundedMapCodec;

/**
 * Stand-in for DataFixerUpper's Codec: encodes to and decodes from Gson's JSON tree, the form in
 * which the stand-in PersistentStateManager keeps a world's data.
 */
public interface Codec<A> {
    PrimitiveCodec<String> STRING = new PrimitiveCodec<>() {
        @Override
        public JsonElement encode(String value) {
            return new JsonPrimitive(value);
        }

        @Override
        public String decode(JsonElement json) {
            return json.getAsString();
        }
    };

    /**
     * Gives the JSON tree directly and throws on bad input; DataFixerUpper's Codec works through
     * DynamicOps and returns a DataResult.
     */
    JsonElement encode(A value);

    A decode(JsonElement json);

    static <K, V> UnboundedMapCodec<K, V> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return new UnboundedMapCodec<>(keyCodec, elementCodec);
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> codec = this;
        return new Codec<>() {
            @Override
            public JsonElement encode(S value) {
                return codec.encode(from.apply(value));
            }

            @Override
            public S decode(JsonElement json) {
                return to.apply(codec.decode(json));
            }
        };
    }
}
