// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.level.block;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;
/**
 * Leaves out the playerWillDestroy call that NeoForge makes before replacing the block.
 */
public class Block extends BlockBehaviour implements ItemLike {
	protected final StateDefinition<Block,BlockState> stateDefinition;
	BlockState defaultBlockState;
	public Block(Properties p){
		super(p);
		StateDefinition.Builder<Block,BlockState> b=new StateDefinition.Builder<>(this);
		createBlockStateDefinition(b);
		stateDefinition=b.create(Block::defaultBlockState,BlockState::new);
		registerDefaultState(stateDefinition.any());
	}
	protected void createBlockStateDefinition(StateDefinition.Builder<Block,BlockState> b){}
	protected final void registerDefaultState(BlockState s){defaultBlockState=s;}
	public final BlockState defaultBlockState(){return defaultBlockState;}
	public StateDefinition<Block,BlockState> getStateDefinition(){return stateDefinition;}
	public BlockState getStateForPlacement(BlockPlaceContext c){return defaultBlockState;}
	public void setPlacedBy(Level l,BlockPos p,BlockState s,LivingEntity placer,ItemStack i){}
	/**
	 * Returns the state with no side effects, whereas vanilla also spawns break particles and
	 * emits a game event here.
	 */
	public BlockState playerWillDestroy(Level l,BlockPos p,BlockState s,Player pl){return s;}
	public void playerDestroy(Level l,Player pl,BlockPos p,BlockState s,BlockEntity be,ItemStack tool){}
	public boolean onDestroyedByPlayer(BlockState s,Level l,BlockPos p,Player pl,boolean willHarvest,FluidState f){return l.setBlock(p,f.createLegacyBlock(),l.isClientSide ? 11 : 3);}
	public static VoxelShape box(double x1,double y1,double z1,double x2,double y2,double z2){return Shapes.box(x1 / 16,y1 / 16,z1 / 16,x2 / 16,y2 / 16,z2 / 16);}
	public static void popResource(Level l,BlockPos p,ItemStack s){if(!l.isClientSide && !s.isEmpty()) l.addFreshEntity(new ItemEntity(l,p.getX() + .5,p.getY() + .5,p.getZ() + .5,s));}
	public Item asItem(){return Item.BY_BLOCK.getOrDefault(this,Items.AIR);}
	public String getDescriptionId(){return "block." + BuiltInRegistries.BLOCK.getKey(this).toString().replace(':','.').replace('/','.');}
}
