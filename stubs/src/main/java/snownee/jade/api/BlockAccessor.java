// Stand-in for Jade 15 (plain).
package snownee.jade.api;
import net.minecraft.world.level.Level;
public record BlockAccessor(Level getLevel, net.minecraft.world.entity.player.Player getPlayer, net.minecraft.core.BlockPos getPosition, net.minecraft.world.level.block.entity.BlockEntity getBlockEntity, net.minecraft.nbt.CompoundTag getServerData) {
	/**
	 * Reads the level live, unlike Jade's captured state.
	 */
	public net.minecraft.world.level.block.Block getBlock() { return getLevel.getBlockState(getPosition).getBlock(); }
}
