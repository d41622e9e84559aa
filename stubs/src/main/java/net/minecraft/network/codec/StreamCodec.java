// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.network.codec;

import com.mojang.datafixers.util.Function3;
import java.util.function.*;

public interface StreamCodec<B, V> extends StreamDecoder<B, V>, StreamEncoder<B, V> {
	static <B, V> StreamCodec<B, V> of(StreamEncoder<B, V> encoder, StreamDecoder<B, V> decoder) {
		return new StreamCodec<>() {
			public V decode(B b) { return decoder.decode(b); }
			public void encode(B b, V v) { encoder.encode(b, v); }
		};
	}
	/**
	 * Encoding ignores the value here, while Minecraft's unit throws IllegalStateException when it
	 * differs from the given one.
	 */
	static <B, V> StreamCodec<B, V> unit(V v) { return of((b, x) -> {}, b -> v); }
	static <B, C, T1, T2> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1, StreamCodec<? super B, T2> c2, Function<C, T2> g2, BiFunction<T1, T2, C> f) {
		return of((b, v) -> { c1.encode(b, g1.apply(v)); c2.encode(b, g2.apply(v)); }, b -> f.apply(c1.decode(b), c2.decode(b)));
	}
	static <B, C, T1, T2, T3> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1, StreamCodec<? super B, T2> c2, Function<C, T2> g2, StreamCodec<? super B, T3> c3, Function<C, T3> g3, Function3<T1, T2, T3, C> f) {
		return of((b, v) -> { c1.encode(b, g1.apply(v)); c2.encode(b, g2.apply(v)); c3.encode(b, g3.apply(v)); }, b -> f.apply(c1.decode(b), c2.decode(b), c3.decode(b)));
	}
}
