// Stand-in for NeoForge 21.1 (plain): only what the mod and the host start call.
package net.neoforged.neoforge.event.server;
public class ServerAboutToStartEvent extends ServerLifecycleEvent { public ServerAboutToStartEvent(net.minecraft.server.MinecraftServer server) { super(server); } }
