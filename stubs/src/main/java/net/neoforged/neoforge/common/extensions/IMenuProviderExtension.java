// Stand-in for NeoForge 21.1 (plain): only what the mod and the host start call.
package net.neoforged.neoforge.common.extensions;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
public interface IMenuProviderExtension { default void writeClientSideData(AbstractContainerMenu menu, RegistryFriendlyByteBuf buffer) {} }
