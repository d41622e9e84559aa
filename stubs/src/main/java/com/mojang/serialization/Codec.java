// Stand-in for Mojang DataFixerUpper (plain).
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public interface Codec<A> {
	Codec<String> STRING = new Codec<>() {
		public <T> T write(DynamicOps<T> o, String v) { return o.createString(v); }
		public <T> String read(DynamicOps<T> o, T t) { return o.getStringValue(t).getOrThrow(); }
	};
	Codec<Integer> INT = new Codec<>() {
		public <T> T write(DynamicOps<T> o, Integer v) { return o.createInt(v); }
		public <T> Integer read(DynamicOps<T> o, T t) { return o.getNumberValue(t).getOrThrow().intValue(); }
	};
	<T> T write(DynamicOps<T> o, A v);
	<T> A read(DynamicOps<T> o, T t);
	default <T> DataResult<T> encodeStart(DynamicOps<T> o, A v) { return run(() -> write(o, v)); }
	default <T> DataResult<A> parse(DynamicOps<T> o, T t) { return run(() -> read(o, t)); }
	/**
	 * Any RuntimeException from read or write, including one thrown by a mapping function, becomes
	 * an error result here; in DataFixerUpper such an exception is not caught this way.
	 */
	private static <R> DataResult<R> run(Supplier<R> s) { try { return DataResult.success(s.get()); } catch (RuntimeException e) { return DataResult.error(e::toString); } }
	default MapCodec<A> fieldOf(String name) { return optionalFieldOf(name).xmap(o -> o.orElseThrow(() -> new IllegalStateException("No key " + name)), Optional::of); }
	default MapCodec<A> optionalFieldOf(String name, A def) { return optionalFieldOf(name).xmap(o -> o.orElse(def), a -> Objects.equals(a, def) ? Optional.empty() : Optional.of(a)); }
	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		return new MapCodec<>() {
			public <T> void write(DynamicOps<T> o, Map<String, T> m, Optional<A> v) { v.ifPresent(x -> m.put(name, Codec.this.write(o, x))); }
			public <T> Optional<A> read(DynamicOps<T> o, Map<String, T> m) { return Optional.ofNullable(m.get(name)).map(t -> Codec.this.read(o, t)); }
		};
	}
	default Codec<List<A>> listOf() {
		return new Codec<>() {
			public <T> T write(DynamicOps<T> o, List<A> v) { return o.createList(v.stream().map(a -> Codec.this.write(o, a))); }
			public <T> List<A> read(DynamicOps<T> o, T t) { return o.getStream(t).getOrThrow().map(x -> Codec.this.read(o, x)).toList(); }
		};
	}
	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> key, Codec<V> element) {
		return new Codec<>() {
			public <T> T write(DynamicOps<T> o, Map<K, V> v) { Map<String, T> m = new LinkedHashMap<>(); v.forEach((k, e) -> m.put(o.getStringValue(key.write(o, k)).getOrThrow(), element.write(o, e))); return o.createMap(m); }
			public <T> Map<K, V> read(DynamicOps<T> o, T t) { Map<K, V> m = new LinkedHashMap<>(); o.getMap(t).getOrThrow().forEach((k, e) -> m.put(key.read(o, o.createString(k)), element.read(o, e))); return m; }
		};
	}
	default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
		return new Codec<>() {
			public <T> T write(DynamicOps<T> o, E v) { A a = type.apply(v); Map<String, T> m = new LinkedHashMap<>(); m.put("type", Codec.this.write(o, a)); ((MapCodec<E>) codec.apply(a)).write(o, m, v); return o.createMap(m); }
			public <T> E read(DynamicOps<T> o, T t) { Map<String, T> m = o.getMap(t).getOrThrow(); return codec.apply(Codec.this.read(o, m.get("type"))).read(o, m); }
		};
	}
	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return new Codec<>() {
			public <T> T write(DynamicOps<T> o, S v) { return Codec.this.write(o, from.apply(v)); }
			public <T> S read(DynamicOps<T> o, T t) { return to.apply(Codec.this.read(o, t)); }
		};
	}
}
