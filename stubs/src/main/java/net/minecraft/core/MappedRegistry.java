// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private Map<TagKey<T>, List<Holder<T>>> tags = Map.of();
	public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
	public ResourceKey<? extends Registry<T>> key() { return key; }
	/**
	 * A repeated id or value silently replaces the old entry here, while Minecraft's
	 * MappedRegistry throws IllegalStateException.
	 */
	public Holder.Reference<T> register(ResourceKey<T> k, T v) { var r = new Holder.Reference<>(k, v, new HashSet<>()); byId.put(k.location(), r); byValue.put(v, r); return r; }
	public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(byId.get(id)).map(Holder::value); }
	public Holder<T> wrapAsHolder(T v) { Holder<T> h = byValue.get(v); return h != null ? h : Holder.direct(v); }
	public Set<ResourceLocation> keySet() { return byId.keySet(); }
	public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) { return tags.getOrDefault(tag, List.of()); }
	public void bindTags(Map<TagKey<T>, List<Holder<T>>> m) {
		byValue.values().forEach(r -> r.tags().clear());
		tags = Map.copyOf(m);
		m.forEach((k, l) -> l.forEach(h -> ((Holder.Reference<T>) h).tags().add(k)));
	}
}
