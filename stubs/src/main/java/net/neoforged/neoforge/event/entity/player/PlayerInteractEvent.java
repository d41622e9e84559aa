// Stand-in for NeoForge 21.1 (plain): only what the mod and the host start call.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.*;
public abstract class PlayerInteractEvent extends Event {
	private final Player player;
	private final InteractionHand hand;
	private final BlockPos pos;
	protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) { this.player = player; this.hand = hand; this.pos = pos; }
	public Player getEntity() { return player; }
	public InteractionHand getHand() { return hand; }
	public BlockPos getPos() { return pos; }
	public Level getLevel() { return player.level(); }
	public ItemStack getItemStack() { return player.getItemInHand(hand); }
	/**
	 * Unlike NeoForge, this class has no use-block or use-item controls, so a handler can only
	 * cancel the event or set the result.
	 */
	public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
		private final BlockHitResult hitVec;
		private InteractionResult cancellationResult = InteractionResult.PASS;
		public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, BlockHitResult hitVec) { super(player, hand, pos); this.hitVec = hitVec; }
		public BlockHitResult getHitVec() { return hitVec; }
		public InteractionResult getCancellationResult() { return cancellationResult; }
		public void setCancellationResult(InteractionResult result) { cancellationResult = result; }
	}
}
