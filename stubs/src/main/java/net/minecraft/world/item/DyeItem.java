// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.item;
public class DyeItem extends Item {
	DyeColor dyeColor;
	public DyeItem(DyeColor c,Properties p){super(p);dyeColor=c;}
	public DyeColor getDyeColor(){return dyeColor;}
}
