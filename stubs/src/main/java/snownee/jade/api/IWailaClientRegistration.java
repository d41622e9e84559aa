// Stand-in for Jade 15 (plain).
package snownee.jade.api;
public interface IWailaClientRegistration {
	void registerBlockComponent(IBlockComponentProvider provider, Class<? extends net.minecraft.world.level.block.Block> type);
}
