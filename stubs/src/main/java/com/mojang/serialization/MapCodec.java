// Stand-in for Mojang DataFixerUpper (plain).
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.Function;

/**
 * Reads and writes a plain string-keyed map, where DataFixerUpper's MapCodec works through MapLike
 * and RecordBuilder.
 */
public abstract class MapCodec<A> {
	public abstract <T> void write(DynamicOps<T> o, Map<String, T> m, A v);
	public abstract <T> A read(DynamicOps<T> o, Map<String, T> m);
	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(getter, this); }
	public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		var c = this;
		return new MapCodec<>() {
			public <T> void write(DynamicOps<T> o, Map<String, T> m, S v) { c.write(o, m, from.apply(v)); }
			public <T> S read(DynamicOps<T> o, Map<String, T> m) { return to.apply(c.read(o, m)); }
		};
	}
	public Codec<A> codec() {
		var c = this;
		return new Codec<>() {
			public <T> T write(DynamicOps<T> o, A v) { Map<String, T> m = new LinkedHashMap<>(); c.write(o, m, v); return o.createMap(m); }
			public <T> A read(DynamicOps<T> o, T t) { return c.read(o, o.getMap(t).getOrThrow()); }
		};
	}
}
