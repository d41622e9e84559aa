// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.item.context;
import net.minecraft.core.*;
public class BlockPlaceContext extends UseOnContext {
	protected boolean replaceClicked;
	/**
	 * Only air is replaceable here, while Minecraft asks the clicked block.
	 */
	public BlockPlaceContext(UseOnContext c){super(c.level,c.player,c.hand,c.itemStack,c.hitResult);replaceClicked=level.getBlockState(super.getClickedPos()).isAir();}
	public BlockPos getClickedPos(){return replaceClicked ? super.getClickedPos() : super.getClickedPos().relative(getClickedFace());}
	public boolean canPlace(){return level.getBlockState(getClickedPos()).isAir();}
	public Direction getNearestLookingDirection(){return player == null ? Direction.DOWN : Direction.orderedByNearest(player)[0];}
}
