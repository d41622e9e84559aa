// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common.tileentity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class TileEntityBase extends BlockEntity
{
	public TileEntityBase(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

	public abstract void buildNBT(CompoundTag nbtTag, HolderLookup.Provider provider);
	public abstract void processNBT(CompoundTag nbtTag, HolderLookup.Provider provider);
	public void processNBT_SaveOnly(CompoundTag nbtTag, HolderLookup.Provider provider) {}

	@Override protected void saveAdditional(CompoundTag nbtTag, HolderLookup.Provider provider) { buildNBT(nbtTag, provider); }
	@Override protected void loadAdditional(CompoundTag nbtTag, HolderLookup.Provider provider) { processNBT_SaveOnly(nbtTag, provider); processNBT(nbtTag, provider); }
	@Override public CompoundTag getUpdateTag(HolderLookup.Provider provider) { CompoundTag tag = new CompoundTag(); buildNBT(tag, provider); return tag; }
	@Override public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider provider) { processNBT(tag, provider); }

	@Override public void onLoad() { super.onLoad(); if (this instanceof ILoadStateAware aware) aware.nowLoaded(); }
	@Override public void setRemoved() { super.setRemoved(); if (this instanceof ILoadStateAware aware) aware.nowUnloaded(); }
	@Override public void onChunkUnloaded() { super.onChunkUnloaded(); if (this instanceof ILoadStateAware aware) aware.nowUnloaded(); }
}
