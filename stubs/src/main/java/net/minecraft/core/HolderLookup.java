// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.core;

import com.mojang.serialization.DynamicOps;

public interface HolderLookup<T> {
	interface Provider { default <V> DynamicOps<V> createSerializationContext(DynamicOps<V> ops) { return ops; } }
}
