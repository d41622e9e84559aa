// Stand-in for NeoForge 21.1 (plain): only what the mod and the host start call.
package net.neoforged.neoforge.server;
import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.*;
public class ServerLifecycleHooks {
	private static MinecraftServer currentServer;
	public static MinecraftServer getCurrentServer() { return currentServer; }
	/**
	 * Only stores the server and posts the event, while NeoForge also loads server configs here.
	 */
	public static void handleServerAboutToStart(MinecraftServer server) { currentServer = server; NeoForge.EVENT_BUS.post(new ServerAboutToStartEvent(server)); }
	public static void handleServerStopped(MinecraftServer server) { NeoForge.EVENT_BUS.post(new ServerStoppedEvent(server)); currentServer = null; }
}
