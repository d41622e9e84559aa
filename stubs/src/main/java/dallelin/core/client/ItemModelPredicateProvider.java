// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ItemModelPredicateProvider
{
	float call(ItemStack stack, ClientLevel level, LivingEntity entity, int seed);
}
