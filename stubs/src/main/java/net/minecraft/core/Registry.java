// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.core;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public interface Registry<T> {
	ResourceKey<? extends Registry<T>> key();
	Optional<T> getOptional(ResourceLocation id);
	Holder<T> wrapAsHolder(T v);
	Set<ResourceLocation> keySet();
	Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag);
	void bindTags(Map<TagKey<T>, List<Holder<T>>> tags);
	default T get(ResourceLocation id) { return getOptional(id).orElse(null); }
	default ResourceLocation getKey(T v) { return wrapAsHolder(v) instanceof Holder.Reference<T> r ? r.key().location() : null; }
	/**
	 * An unknown id throws NoSuchElementException here, where Minecraft's codec returns an error
	 * result.
	 */
	default Codec<T> byNameCodec() { return ResourceLocation.CODEC.xmap(id -> getOptional(id).orElseThrow(), this::getKey); }
	static <V, T extends V> T register(Registry<V> r, String id, T v) { return register(r, ResourceLocation.parse(id), v); }
	static <V, T extends V> T register(Registry<V> r, ResourceLocation id, T v) { ((MappedRegistry<V>) r).register(ResourceKey.create(r.key(), id), v); return v; }
}
