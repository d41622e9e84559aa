// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
public class Item implements ItemLike {
	public static final Map<Block,Item> BY_BLOCK=new HashMap<>();
	int maxStackSize;
	public Item(Properties p){maxStackSize=p.maxStackSize;}
	public Item asItem(){return this;}
	public String getDescriptionId(){return "item." + BuiltInRegistries.ITEM.getKey(this).toString().replace(':','.').replace('/','.');}
	public String getDescriptionId(ItemStack s){return getDescriptionId();}
	public String toString(){return BuiltInRegistries.ITEM.getKey(this).getPath();}
	public void appendHoverText(ItemStack s,TooltipContext c,List<Component> tooltip,TooltipFlag f){}
	/**
	 * This always passes here, while Minecraft's default starts eating when the stack has food
	 * properties.
	 */
	public InteractionResultHolder<ItemStack> use(Level l,Player p,InteractionHand h){return InteractionResultHolder.pass(p.getItemInHand(h));}
	public InteractionResult useOn(UseOnContext c){return InteractionResult.PASS;}
	public void inventoryTick(ItemStack s,Level l,Entity e,int slot,boolean selected){}
	public void onCraftedBy(ItemStack s,Level l,Player p){}
	public void verifyComponentsAfterLoad(ItemStack s){}
	protected static BlockHitResult getPlayerPOVHitResult(Level l,Player p,ClipContext.Fluid f){
		Vec3 eye=p.getEyePosition();
		return l.clip(new ClipContext(eye,eye.add(p.getViewVector(1F).scale(p.blockInteractionRange())),ClipContext.Block.OUTLINE,f,p));
	}
	public static class Properties {
		int maxStackSize=64;
		public Properties stacksTo(int n){maxStackSize=n;return this;}
	}
	public interface TooltipContext {
		TooltipContext EMPTY=new TooltipContext(){};
	}
}
