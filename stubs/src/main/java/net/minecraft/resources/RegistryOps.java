// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.resources;

import com.mojang.serialization.DynamicOps;
import net.minecraft.core.HolderLookup;

public class RegistryOps<T> extends DelegatingOps<T> {
	private RegistryOps(DynamicOps<T> delegate) { super(delegate); }
	/**
	 * The registries are dropped here, while Minecraft keeps them for lookups.
	 */
	public static <T> RegistryOps<T> create(DynamicOps<T> delegate, HolderLookup.Provider registries) { return new RegistryOps<>(delegate); }
}
