// Stand-in for Jade 15 (plain).
package snownee.jade.api;
public interface IServerDataProvider<T> {
	void appendServerData(net.minecraft.nbt.CompoundTag data, T accessor);
	net.minecraft.resources.ResourceLocation getUid();
}
