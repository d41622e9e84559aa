// Stand-in for NeoForge 21.1 / FML 4 (plain): only what the mod and the host start call.
package net.neoforged.fml.event.config;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
public abstract class ModConfigEvent extends Event implements IModBusEvent {
	private final ModConfig config;
	ModConfigEvent(ModConfig config) { this.config = config; }
	public ModConfig getConfig() { return config; }
	public static class Loading extends ModConfigEvent { public Loading(ModConfig c) { super(c); } }
	public static class Reloading extends ModConfigEvent { public Reloading(ModConfig c) { super(c); } }
}
