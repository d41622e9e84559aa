// Stand-in for NeoForge 21.1 (plain): only what the mod and the host start call.
package net.neoforged.neoforge.event.server;
import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;
public abstract class ServerLifecycleEvent extends Event {
	private final MinecraftServer server;
	protected ServerLifecycleEvent(MinecraftServer server) { this.server = server; }
	public MinecraftServer getServer() { return server; }
}
