// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.core.component;

import java.util.*;

public final class PatchedDataComponentMap implements DataComponentMap {
	private final Map<DataComponentType<?>, Object> m = new HashMap<>();
	public PatchedDataComponentMap(DataComponentMap prototype) { setAll(prototype); }
	public static PatchedDataComponentMap fromPatch(DataComponentMap prototype, DataComponentPatch patch) { var r = new PatchedDataComponentMap(prototype); r.m.putAll(patch.m); return r; }
	public <T> T get(DataComponentType<? extends T> type) { return (T) m.get(type); }
	public Set<DataComponentType<?>> keySet() { return m.keySet(); }
	public <T> T set(DataComponentType<? super T> type, T v) { return (T) (v == null ? m.remove(type) : m.put(type, v)); }
	public <T> T remove(DataComponentType<? extends T> type) { return (T) m.remove(type); }
	public void setAll(DataComponentMap c) { c.keySet().forEach(t -> m.put(t, c.get(t))); }
	/**
	 * Returns every component, prototype ones included, while Minecraft's asPatch holds only
	 * changes from the prototype.
	 */
	public DataComponentPatch asPatch() { return new DataComponentPatch(Map.copyOf(m)); }
	public PatchedDataComponentMap copy() { return new PatchedDataComponentMap(this); }
	public boolean equals(Object o) { return o instanceof PatchedDataComponentMap p && m.equals(p.m); }
	public int hashCode() { return m.hashCode(); }
}
