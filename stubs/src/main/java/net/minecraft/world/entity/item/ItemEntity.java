// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.entity.item;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class ItemEntity extends Entity {
	ItemStack item;
	/**
	 * This stub only sets the position and the stack; the game's constructor also gives the entity
	 * a small random starting motion.
	 */
	public ItemEntity(Level l,double x,double y,double z,ItemStack s){super(l);setPos(x,y,z);item=s;}
	public ItemStack getItem(){return item;}
}
