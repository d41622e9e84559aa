/*
 * Registers the open-bag payload with NeoForge so the server routes each incoming PacketOpenBag to
 * ServerPayloadHandler.
 */
package dallelin.enderchests.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import dallelin.core.network.PacketPipeline;
import dallelin.enderchests.EnderChests;

public final class NetworkHandler extends PacketPipeline
{
	public static void initialise(RegisterPayloadHandlersEvent event)
	{
		// Optional lets a connection proceed even when the other side lacks this channel.
		PayloadRegistrar registrar = event.registrar(EnderChests.MOD_ID).versioned("1").optional();
		register(registrar, PacketOpenBag.ID, PacketOpenBag.CODEC, null, ServerPayloadHandler.INSTANCE::handle);
	}
}
