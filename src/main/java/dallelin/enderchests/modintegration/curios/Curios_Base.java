/*
 * Default curio hooks that find nothing: the scanner yields null for any entity and type, and
 * capability lookups stay empty.
 */
package dallelin.enderchests.modintegration.curios;

import com.mojang.datafixers.util.Pair;

import java.util.function.BiFunction;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

import dallelin.enderchests.common.item.IOpenable;

public class Curios_Base
{
	public static Curios_Base INSTANCE = new Curios_Base();
	/**
	 * Returns null rather than a Pair; the field is public and non-final, so it can be reassigned.
	 */
	public static BiFunction<LivingEntity, IOpenable.Type, Pair<String, ItemStack>> CURIO_SCANNER = (l, t) -> null;

	public <T> LazyOptional<T> getCapability(@Nonnull ItemStack stack, @Nonnull Capability<T> capability, String id)
	{
		// Empty whatever the stack, capability or id.
		return LazyOptional.empty();
	}
}
