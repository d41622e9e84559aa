// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.network;

import java.util.function.BiConsumer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketPipeline
{
	protected static <T extends CustomPacketPayload> void register(PayloadRegistrar registrar, CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, Player> clientHandler, BiConsumer<T, Player> serverHandler)
	{
		if (serverHandler != null) registrar.playToServer(type, codec, (payload, context) -> serverHandler.accept(payload, context.player()));
		if (clientHandler != null) registrar.playToClient(type, codec, (payload, context) -> clientHandler.accept(payload, context.player()));
	}
}
