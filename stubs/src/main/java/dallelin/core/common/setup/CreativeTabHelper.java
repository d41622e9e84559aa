// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common.setup;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import dallelin.core.common.ITabFiller;

public class CreativeTabHelper
{
	protected static CreativeModeTab create(String id, Supplier<ItemStack> icon, CreativeModeTab.DisplayItemsGenerator generator)
	{ return CreativeModeTab.builder().title(Component.translatable("itemGroup." + id)).icon(icon).displayItems(generator).build(); }

	protected static ItemStack getIcon(Supplier<? extends Item> holder) { return new ItemStack(holder.get()); }

	protected static void addItemsFrom(CreativeModeTab.Output output, CreativeModeTab.ItemDisplayParameters parameters, Class<?> holderClass)
	{
		for (Field field : holderClass.getDeclaredFields())
		{
			if (!Modifier.isStatic(field.getModifiers()) || !Supplier.class.isAssignableFrom(field.getType()) || !field.trySetAccessible()) continue;
			try
			{
				if (((Supplier<?>) field.get(null)).get() instanceof Item item)
				{
					if (item instanceof ITabFiller filler) filler.fillCreativeTab(output, parameters);
					else output.accept(item);
				}
			}
			catch (IllegalAccessException e) { throw new IllegalStateException(e); }
		}
	}
}
