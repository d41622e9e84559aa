// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.core;

import net.minecraft.resources.*;

public class DefaultedMappedRegistry<T> extends MappedRegistry<T> {
	private final ResourceLocation def;
	public DefaultedMappedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key) { super(key); def = ResourceLocation.parse(defaultKey); }
	public T get(ResourceLocation id) { T v = super.get(id); return v != null ? v : super.get(def); }
	public ResourceLocation getKey(T v) { var r = super.getKey(v); return r != null ? r : def; }
}
