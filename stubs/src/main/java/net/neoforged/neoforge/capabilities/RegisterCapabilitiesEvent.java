// Stand-in for NeoForge 21.1 (plain): only what the mod and the host start call.
package net.neoforged.neoforge.capabilities;
import java.util.ArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
	@SuppressWarnings("unchecked")
	public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> blockEntityType, ICapabilityProvider<? super BE, C, T> provider) {
		capability.providers.computeIfAbsent(blockEntityType, k -> new ArrayList<>()).add((ICapabilityProvider<BlockEntity, C, T>) (ICapabilityProvider<?, C, T>) provider);
	}
	public <T, C> void registerItem(ItemCapability<T, C> capability, ICapabilityProvider<ItemStack, C, T> provider, ItemLike... items) {
		for (ItemLike i : items) capability.providers.computeIfAbsent(i.asItem(), k -> new ArrayList<>()).add(provider);
	}
}
