// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public final class NbtHelper
{
	public static boolean isOn(ItemStack stack) { return !stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).isEmpty(); }
	public static CompoundTag getFrom(ItemStack stack) { return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag(); }
	public static void setTo(ItemStack stack, CompoundTag tag) { stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag)); }
	public static void removeFrom(ItemStack stack) { stack.remove(DataComponents.CUSTOM_DATA); }
}
