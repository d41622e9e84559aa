// Stand-in for NeoForge 21.1 (plain).
package net.neoforged.neoforge.client.event;
import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
	public void register(KeyMapping k) { KeyMapping.ALL.put(k.getName(), k); }
}
