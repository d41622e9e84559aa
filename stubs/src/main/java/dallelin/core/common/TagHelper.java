// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class TagHelper
{
	public static final TagHelper ITEMS = new TagHelper();

	public Collection<Item> getCollection(String tagId) { ResourceLocation id = ResourceLocation.tryParse(tagId); return id == null ? List.of() : items(TagKey.create(Registries.ITEM, id)); }

	private static List<Item> items(TagKey<Item> tag)
	{
		List<Item> list = new ArrayList<>();
		for (Holder<Item> holder : BuiltInRegistries.ITEM.getTagOrEmpty(tag)) list.add(holder.value());
		return list;
	}

	public static boolean isItemInTag(ItemStack stack, TagKey<Item> tag) { return items(tag).contains(stack.getItem()); }
	public static boolean isItemInTag(Item item, String tagId) { return ITEMS.getCollection(tagId).contains(item); }
}
