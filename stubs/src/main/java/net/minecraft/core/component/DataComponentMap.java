// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.core.component;

import java.util.*;

public interface DataComponentMap {
	DataComponentMap EMPTY = builder().build();
	<T> T get(DataComponentType<? extends T> type);
	Set<DataComponentType<?>> keySet();
	default boolean has(DataComponentType<?> type) { return get(type) != null; }
	default <T> T getOrDefault(DataComponentType<? extends T> type, T def) { T v = get(type); return v != null ? v : def; }
	static Builder builder() { return new Builder(); }
	class Builder {
		private final Map<DataComponentType<?>, Object> m = new HashMap<>();
		public <T> Builder set(DataComponentType<T> type, T v) { if (v != null) m.put(type, v); else m.remove(type); return this; }
		public DataComponentMap build() {
			var c = Map.copyOf(m);
			return new DataComponentMap() {
				public <T> T get(DataComponentType<? extends T> type) { return (T) c.get(type); }
				public Set<DataComponentType<?>> keySet() { return c.keySet(); }
			};
		}
	}
}
