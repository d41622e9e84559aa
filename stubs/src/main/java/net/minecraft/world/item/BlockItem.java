// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.item;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
public class BlockItem extends Item {
	Block block;
	public BlockItem(Block b,Properties p){super(p);block=b;BY_BLOCK.put(b,this);}
	public String getDescriptionId(){return block.getDescriptionId();}
	public InteractionResult useOn(UseOnContext c){return place(new BlockPlaceContext(c));}
	public InteractionResult place(BlockPlaceContext c){
		BlockState state=block.getStateForPlacement(c);
		Level l=c.getLevel();
		BlockPos pos=c.getClickedPos();
		if(state == null || !c.canPlace() || !l.setBlock(pos,state,11)) return InteractionResult.FAIL;
		Player p=c.getPlayer();
		ItemStack s=c.getItemInHand();
		BlockEntity be=l.getBlockEntity(pos);
		if(be != null){be.applyComponentsFromItemStack(s);be.setChanged();}
		block.setPlacedBy(l,pos,state,p,s);
		// No place sound or game event comes from this method, unlike Minecraft's place.
		if(p == null || !p.getAbilities().instabuild) s.shrink(1);
		return InteractionResult.sidedSuccess(l.isClientSide);
	}
}
