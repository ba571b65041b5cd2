package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;

/** Stand-in for DataFixerUpper's PrimitiveCodec: a Codec of one JSON primitive. */
public interface PrimitiveCodec<A> extends Codec<A> {
}
