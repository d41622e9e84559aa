package dallelin.enderchests.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import dallelin.core.network.PacketPipeline;

public final class NetworkHandler extends PacketPipeline
{
	public static void initialise(RegisterPayloadHandlersEvent event)
	{
		// Only a server-side handler is registered, so this packet goes client to server only.
		// Optional registration lets peers without the channel still connect.
		PayloadRegistrar REGISTRAR = event.registrar("enderchests").versioned("1").optional();
		register(REGISTRAR, PacketOpenBag.ID, PacketOpenBag.CODEC, null, ServerPayloadHandler.INSTANCE::handle);
	}
}
