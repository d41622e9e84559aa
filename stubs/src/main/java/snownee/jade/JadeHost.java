// Stand-in for Jade 15 (plain): the host side.
package snownee.jade;
import java.util.*;
import com.google.common.collect.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import snownee.jade.api.*;
public final class JadeHost implements IWailaCommonRegistration, IWailaClientRegistration {
	private final ListMultimap<Class<?>, IServerDataProvider<BlockAccessor>> server = ArrayListMultimap.create();
	private final ListMultimap<Class<?>, IBlockComponentProvider> client = ArrayListMultimap.create();
	public void registerBlockDataProvider(IServerDataProvider<BlockAccessor> p, Class<? extends net.minecraft.world.level.block.entity.BlockEntity> type) { server.put(type, p); }
	public void registerBlockComponent(IBlockComponentProvider p, Class<? extends net.minecraft.world.level.block.Block> type) { client.put(type, p); }
	public static JadeHost load(String pluginClass) throws ReflectiveOperationException {
		IWailaPlugin plugin = (IWailaPlugin) Class.forName(pluginClass).getDeclaredConstructor().newInstance();
		JadeHost host = new JadeHost();
		plugin.register(host);
		plugin.registerClient(host);
		return host;
	}
	public List<Component> look(net.minecraft.world.entity.player.Player serverPlayer, net.minecraft.core.BlockPos pos, boolean withServerData) {
		var level = serverPlayer.level();
		var be = level.getBlockEntity(pos);
		var data = new net.minecraft.nbt.CompoundTag();
		// Server data is written straight into the same tag the client accessor reads, in one
		// process, whereas Jade sends it over the network.
		if (withServerData && be != null) server.forEach((t, p) -> { if (t.isInstance(be)) p.appendServerData(data, new BlockAccessor(level, serverPlayer, pos, be, data)); });
		var mc = Minecraft.getInstance();
		var accessor = new BlockAccessor(mc.level, mc.player, pos, mc.level.getBlockEntity(pos), data);
		List<Component> lines = new ArrayList<>();
		client.forEach((t, p) -> { if (t.isInstance(accessor.getBlock())) p.appendTooltip(lines::add, accessor, new snownee.jade.api.config.IPluginConfig() {}); });
		return lines;
	}
}
