// Stand-in for Mojang DataFixerUpper (plain).
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.*;
import java.util.Map;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(Function<O, F> getter, MapCodec<F> codec) {
	public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> b) { return mapCodec(b).codec(); }
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> b) { return b.apply(new Instance<>()).codec(); }
	public static final class Instance<O> {
		/**
		 * Only two- or three-field groups exist here; DataFixerUpper's Instance groups up to
		 * sixteen.
		 */
		public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }
		public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) { return new P3<>(a, b, c); }
	}
	public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
		public <R> RecordCodecBuilder<O, R> apply(Instance<O> i, BiFunction<A, B, R> f) {
			return new RecordCodecBuilder<>(null, new MapCodec<R>() {
				public <T> void write(DynamicOps<T> o, Map<String, T> m, R v) { a.codec.write(o, m, a.getter.apply((O) v)); b.codec.write(o, m, b.getter.apply((O) v)); }
				public <T> R read(DynamicOps<T> o, Map<String, T> m) { return f.apply(a.codec.read(o, m), b.codec.read(o, m)); }
			});
		}
	}
	public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
		public <R> RecordCodecBuilder<O, R> apply(Instance<O> i, Function3<A, B, C, R> f) {
			RecordCodecBuilder[] fs = {a, b, c};
			return new RecordCodecBuilder<>(null, new MapCodec<R>() {
				public <T> void write(DynamicOps<T> o, Map<String, T> m, R v) { for (var x : fs) x.codec.write(o, m, x.getter.apply(v)); }
				public <T> R read(DynamicOps<T> o, Map<String, T> m) { return f.apply(a.codec.read(o, m), b.codec.read(o, m), c.codec.read(o, m)); }
			});
		}
	}
}
