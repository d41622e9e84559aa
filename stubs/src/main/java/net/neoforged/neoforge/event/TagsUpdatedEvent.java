// Stand-in for NeoForge 21.1 (plain): only what the mod and the host start call.
package net.neoforged.neoforge.event;
import net.minecraft.core.RegistryAccess;
import net.neoforged.bus.api.Event;
public class TagsUpdatedEvent extends Event { public TagsUpdatedEvent(RegistryAccess registryAccess, boolean fromClientPacket, boolean isIntegratedServerConnection) {} }
