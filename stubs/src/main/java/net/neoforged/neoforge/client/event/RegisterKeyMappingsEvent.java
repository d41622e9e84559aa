// Stand-in for NeoForge 21.1 (plain).
package net.neoforged.neoforge.client.event;
import java.util.Arrays;
import net.minecraft.client.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
	public void register(KeyMapping k) { Options o = Minecraft.getInstance().options; o.keyMappings = Arrays.copyOf(o.keyMappings, o.keyMappings.length + 1); o.keyMappings[o.keyMappings.length - 1] = k; }
}
