// Stand-in for NeoForge 21.1 (plain): only what the mod and the host start call.
package net.neoforged.neoforge.network;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
public final class PacketDistributor {
	/**
	 * Unlike NeoForge, nothing is sent: each payload is encoded, decoded and handled at once on
	 * this thread for the player's server twin.
	 */
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		ServerPlayer player = Minecraft.getInstance().player.serverTwin;
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), player.registryAccess());
		deliver(PayloadRegistrar.TO_SERVER.get(payload.type().id()), payload, buf, player);
		for (CustomPacketPayload p : payloads) deliver(PayloadRegistrar.TO_SERVER.get(p.type().id()), p, buf, player);
	}
	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> void deliver(PayloadRegistrar.Entry<T> entry, CustomPacketPayload payload, RegistryFriendlyByteBuf buf, ServerPlayer player) {
		entry.codec().encode(buf, (T) payload);
		entry.handler().handle(entry.codec().decode(buf), () -> player);
	}
}
