// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
	interface Frozen extends RegistryAccess {}
	/**
	 * Ignores the registries given, unlike Minecraft.
	 */
	static Frozen fromRegistryOfRegistries(Registry<? extends Registry<?>> registries) { return new Frozen() {}; }
}
