// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.entity;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public abstract class LivingEntity extends Entity {
	protected LivingEntity(Level l){super(l);}
	public abstract ItemStack getItemInHand(InteractionHand h);
	public abstract void setItemInHand(InteractionHand h,ItemStack s);
	public ItemStack getMainHandItem(){return getItemInHand(InteractionHand.MAIN_HAND);}
	public ItemStack getOffhandItem(){return getItemInHand(InteractionHand.OFF_HAND);}
}
