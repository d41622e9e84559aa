// Stand-in for The One Probe (plain): the host side.
package mcjty.theoneprobe.apiimpl;
import java.util.*;
import mcjty.theoneprobe.api.*;
public final class TheOneProbeImp implements ITheOneProbe {
	public static final TheOneProbeImp INSTANCE = new TheOneProbeImp();
	private final List<IProbeInfoProvider> providers = new ArrayList<>();
	private final Map<net.minecraft.resources.ResourceLocation, IElementFactory> factories = new HashMap<>();
	public void registerProvider(IProbeInfoProvider p) { providers.add(p); }
	public void registerElementFactory(IElementFactory f) { factories.put(f.getId(), f); }
	public void processMessages() { net.neoforged.fml.InterModComms.getMessages("theoneprobe", "getTheOneProbe"::equalsIgnoreCase).forEach(m -> ((java.util.function.Function<ITheOneProbe, Void>) m.messageSupplier().get()).apply(this)); }
	/**
	 * Runs every provider, then writes each element to one buffer and rebuilds it through its
	 * factory in the same call, where The One Probe sends the elements to the client.
	 */
	public List<IElement> probe(net.minecraft.world.entity.player.Player player, net.minecraft.world.level.Level serverLevel, net.minecraft.core.BlockPos pos, ProbeMode mode) {
		processMessages();
		List<IElement> sent = new ArrayList<>(), got = new ArrayList<>();
		IProbeInfo info = new IProbeInfo() { public IProbeInfo element(IElement e) { sent.add(e); return this; } };
		providers.forEach(p -> p.addProbeInfo(mode, info, player, serverLevel, serverLevel.getBlockState(pos), () -> pos));
		var buf = new net.minecraft.network.RegistryFriendlyByteBuf(io.netty.buffer.Unpooled.buffer(), serverLevel.registryAccess());
		sent.forEach(e -> { buf.writeResourceLocation(e.getID()); e.toBytes(buf); });
		sent.forEach(e -> got.add(factories.get(buf.readResourceLocation()).createElement(buf)));
		return got;
	}
}
