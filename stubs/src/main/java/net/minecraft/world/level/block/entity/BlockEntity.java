// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
public abstract class BlockEntity {
	BlockEntityType<?> type;
	protected Level level;
	protected final BlockPos worldPosition;
	protected boolean remove;
	BlockState blockState;
	public BlockEntity(BlockEntityType<?> t,BlockPos p,BlockState s){type=t;worldPosition=p;blockState=s;}
	public Level getLevel(){return level;}
	public void setLevel(Level l){level=l;}
	public boolean hasLevel(){return level != null;}
	public BlockPos getBlockPos(){return worldPosition;}
	public BlockState getBlockState(){return blockState;}
	public void setBlockState(BlockState s){blockState=s;}
	public BlockEntityType<?> getType(){return type;}
	public boolean isRemoved(){return remove;}
	public void setRemoved(){remove=true;}
	public void onLoad(){}
	public void onChunkUnloaded(){}
	/**
	 * Does not mark the chunk as changed, which vanilla does before the comparator update.
	 */
	public void setChanged(){if(level != null && !blockState.isAir()) level.updateNeighbourForOutputSignal(worldPosition,blockState.getBlock());}
	public boolean triggerEvent(int id,int param){return false;}
	protected void saveAdditional(CompoundTag t,HolderLookup.Provider r){}
	protected void loadAdditional(CompoundTag t,HolderLookup.Provider r){}
	/**
	 * Loads and saves only the subclass data, whereas vanilla also reads and writes the stored
	 * data components.
	 */
	public final void loadWithComponents(CompoundTag t,HolderLookup.Provider r){loadAdditional(t,r);}
	public final CompoundTag saveWithoutMetadata(HolderLookup.Provider r){CompoundTag t=new CompoundTag();saveAdditional(t,r);return t;}
	public CompoundTag getUpdateTag(HolderLookup.Provider r){return new CompoundTag();}
	public void handleUpdateTag(CompoundTag t,HolderLookup.Provider r){loadWithComponents(t,r);}
	protected void collectImplicitComponents(DataComponentMap.Builder b){}
	protected void applyImplicitComponents(DataComponentInput in){}
	public final void applyComponentsFromItemStack(ItemStack s){applyImplicitComponents(new DataComponentInput(){public <T> T get(DataComponentType<T> t){return s.get(t);} public <T> T getOrDefault(DataComponentType<? extends T> t,T def){return s.getOrDefault(t,def);}});}
	public final DataComponentMap collectComponents(){DataComponentMap.Builder b=DataComponentMap.builder();collectImplicitComponents(b);return b.build();}
	protected interface DataComponentInput {
		<T> T get(DataComponentType<T> t);
		<T> T getOrDefault(DataComponentType<? extends T> t,T def);
	}
}
