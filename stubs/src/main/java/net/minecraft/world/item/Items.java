// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.item;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
public class Items {
	public static final Item AIR=reg("air",new Item(new Item.Properties())),STONE=block(Blocks.STONE),OBSIDIAN=block(Blocks.OBSIDIAN),DIAMOND=item("diamond"),EMERALD=item("emerald"),
		ENDER_PEARL=reg("ender_pearl",new Item(new Item.Properties().stacksTo(16))),ENDER_EYE=item("ender_eye"),LEATHER=item("leather");
	static {for(DyeColor c : DyeColor.values()){reg(c.getName() + "_dye",new DyeItem(c,new Item.Properties()));block(BuiltInRegistries.BLOCK.get(ResourceLocation.withDefaultNamespace(c.getName() + "_wool")));}}
	static Item reg(String id,Item i){return Registry.register(BuiltInRegistries.ITEM,id,i);}
	static Item item(String id){return reg(id,new Item(new Item.Properties()));}
	static Item block(Block b){return reg(BuiltInRegistries.BLOCK.getKey(b).getPath(),new BlockItem(b,new Item.Properties()));}
}
