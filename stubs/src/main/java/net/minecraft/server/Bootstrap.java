// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.server;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
public class Bootstrap {
	/**
	 * Only reads these fields so their classes load, while Minecraft's bootStrap sets up all
	 * registries.
	 */
	public static void bootStrap(){Object[] vanilla={DataComponents.CUSTOM_DATA,Blocks.AIR,Items.AIR,MenuType.GENERIC_9x3,RecipeType.CRAFTING};}
	/**
	 * Minecraft binds tags from data packs instead.
	 */
	public static void bindTags(){
		Map<TagKey<Item>,List<Holder<Item>>> tags=new HashMap<>();
		List<Holder<Item>> wools=new ArrayList<>();
		for(DyeColor c : DyeColor.values()){Holder<Item> w=holder(c.getName() + "_wool");wools.add(w);tags.put(tag("c:dyed/" + c.getName()),List.of(w));}
		tags.put(ItemTags.WOOL,wools);
		String[] c={"gems/diamond","diamond","gems/emerald","emerald","ender_pearls","ender_pearl"};
		for(int i=0;i < 6;i += 2) tags.put(tag("c:" + c[i]),List.of(holder(c[i + 1])));
		BuiltInRegistries.ITEM.bindTags(tags);
	}
	private static Holder<Item> holder(String id){return BuiltInRegistries.ITEM.wrapAsHolder(BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace(id)));}
	private static TagKey<Item> tag(String id){return TagKey.create(Registries.ITEM,ResourceLocation.parse(id));}
}
