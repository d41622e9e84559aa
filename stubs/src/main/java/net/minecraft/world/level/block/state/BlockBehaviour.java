// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.level.block.state;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
public abstract class BlockBehaviour {
	protected BlockBehaviour(Properties p){}
	protected VoxelShape getShape(BlockState s,BlockGetter l,BlockPos p,CollisionContext c){return Shapes.block();}
	protected InteractionResult useWithoutItem(BlockState s,Level l,BlockPos p,Player pl,BlockHitResult h){return InteractionResult.PASS;}
	protected ItemInteractionResult useItemOn(ItemStack i,BlockState s,Level l,BlockPos p,Player pl,InteractionHand hand,BlockHitResult h){return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;}
	protected boolean triggerEvent(BlockState s,Level l,BlockPos p,int id,int param){return false;}
	protected boolean hasAnalogOutputSignal(BlockState s){return false;}
	protected int getAnalogOutputSignal(BlockState s,Level l,BlockPos p){return 0;}
	public static class Properties {
		public static Properties of(){return new Properties();}
		/**
		 * Ignores both values, whereas vanilla stores them as destroy time and explosion
		 * resistance.
		 */
		public Properties strength(float destroyTime,float explosionResistance){return this;}
	}
}
