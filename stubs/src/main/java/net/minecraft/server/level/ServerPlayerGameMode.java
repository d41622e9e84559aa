// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.server.level;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;
public class ServerPlayerGameMode {
	protected final ServerPlayer player;
	public ServerPlayerGameMode(ServerPlayer p){player=p;}
	public InteractionResult useItemOn(ServerPlayer p,Level l,ItemStack s,InteractionHand h,BlockHitResult hit){
		BlockState state=l.getBlockState(hit.getBlockPos());
		// Only cancellation is honoured, and the event's use-block and use-item settings are
		// ignored, unlike NeoForge.
		var e=NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p,h,hit.getBlockPos(),hit));
		if(e.isCanceled()) return e.getCancellationResult();
		if(!p.isSecondaryUseActive() || p.getMainHandItem().isEmpty() && p.getOffhandItem().isEmpty()){
			ItemInteractionResult r=state.useItemOn(p.getItemInHand(h),l,p,h,hit);
			if(r.consumesAction()) return r.result();
			if(r == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && h == InteractionHand.MAIN_HAND){InteractionResult r2=state.useWithoutItem(l,p,hit);if(r2.consumesAction()) return r2;}
		}
		return s.isEmpty() ? InteractionResult.PASS : s.useOn(new UseOnContext(p,h,hit));
	}
	public InteractionResult useItem(ServerPlayer p,Level l,ItemStack s,InteractionHand h){
		InteractionResultHolder<ItemStack> r=s.use(l,p,h);
		if(r.getObject() != s) p.setItemInHand(h,r.getObject());
		return r.getResult();
	}
	/**
	 * Fires no break event and skips the tool and harvest checks Minecraft makes before dropping
	 * items.
	 */
	public boolean destroyBlock(BlockPos pos){
		Level l=player.level();
		BlockState state=l.getBlockState(pos);
		if(state.isAir()) return false;
		BlockEntity be=l.getBlockEntity(pos);
		Block b=state.getBlock();
		BlockState s=b.playerWillDestroy(l,pos,state,player);
		boolean creative=player.getAbilities().instabuild,removed=b.onDestroyedByPlayer(s,l,pos,player,!creative,new FluidState());
		if(removed && !creative) b.playerDestroy(l,player,pos,s,be,player.getMainHandItem().copy());
		return removed;
	}
}
