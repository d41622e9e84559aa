// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.level.block;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
public class Blocks {
	public static final Block AIR=reg("air"),STONE=reg("stone"),OBSIDIAN=reg("obsidian");
	static {for(DyeColor c : DyeColor.values()) reg(c.getName() + "_wool");}
	/**
	 * Every block here shares default properties, unlike vanilla.
	 */
	static Block reg(String id){return Registry.register(BuiltInRegistries.BLOCK,id,new Block(BlockBehaviour.Properties.of()));}
}
