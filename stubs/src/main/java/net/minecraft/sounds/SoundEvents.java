// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public interface SoundEvents {
	SoundEvent CHEST_OPEN = create("block.chest.open");
	SoundEvent CHEST_CLOSE = create("block.chest.close");
	/**
	 * This is a direct holder, while Minecraft's is a registered reference.
	 */
	Holder<SoundEvent> ARMOR_EQUIP_GENERIC = Holder.direct(create("item.armor.equip_generic"));
	private static SoundEvent create(String id) { return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(id)); }
}
