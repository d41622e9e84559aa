// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.item.context;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public class UseOnContext {
	Player player;
	InteractionHand hand;
	BlockHitResult hitResult;
	Level level;
	ItemStack itemStack;
	public UseOnContext(Player p,InteractionHand h,BlockHitResult r){this(p.level(),p,h,p.getItemInHand(h),r);}
	protected UseOnContext(Level l,Player p,InteractionHand h,ItemStack s,BlockHitResult r){level=l;player=p;hand=h;itemStack=s;hitResult=r;}
	public BlockPos getClickedPos(){return hitResult.getBlockPos();}
	public Direction getClickedFace(){return hitResult.getDirection();}
	public ItemStack getItemInHand(){return itemStack;}
	public Player getPlayer(){return player;}
	public Level getLevel(){return level;}
}
