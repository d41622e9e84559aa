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
	public VoxelShape getShape(BlockState s,BlockGetter l,BlockPos p,CollisionContext c){return Shapes.block();}
	public InteractionResult useWithoutItem(BlockState s,Level l,BlockPos p,Player pl,BlockHitResult h){return InteractionResult.PASS;}
	public ItemInteractionResult useItemOn(ItemStack i,BlockState s,Level l,BlockPos p,Player pl,InteractionHand hand,BlockHitResult h){return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;}
	public boolean triggerEvent(BlockState s,Level l,BlockPos p,int id,int param){return false;}
	public boolean hasAnalogOutputSignal(BlockState s){return false;}
	public int getAnalogOutputSignal(BlockState s,Level l,BlockPos p){return 0;}
	public static class Properties {
		public static Properties of(){return new Properties();}
		public Properties strength(float destroyTime,float explosionResistance){return this;}
	}
}
