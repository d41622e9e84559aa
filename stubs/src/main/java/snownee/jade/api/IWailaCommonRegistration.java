// Stand-in for Jade 15 (plain).
package snownee.jade.api;
public interface IWailaCommonRegistration {
	void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends net.minecraft.world.level.block.entity.BlockEntity> type);
}
