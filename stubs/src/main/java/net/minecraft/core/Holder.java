// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.core;

import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();
	default boolean is(TagKey<T> tag) { return false; }
	static <T> Holder<T> direct(T v) { return () -> v; }
	record Reference<T>(ResourceKey<T> key, T value, Set<TagKey<T>> tags) implements Holder<T> {
		public boolean is(TagKey<T> tag) { return tags.contains(tag); }
	}
}
