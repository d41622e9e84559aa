// Stand-in for NeoForge 21.1 / FML 4 (plain): only what the mod and the host start call.
package net.neoforged.fml;
import java.util.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.*;
public class ModContainer {
	private final String modId;
	private final IEventBus eventBus;
	public final List<ModConfig> configs = new ArrayList<>();
	public ModContainer(String modId, IEventBus eventBus) { this.modId = modId; this.eventBus = eventBus; }
	public String getModId() { return modId; }
	public IEventBus getEventBus() { return eventBus; }
	public void registerConfig(ModConfig.Type type, IConfigSpec spec, String fileName) { configs.add(new ModConfig(type, spec, this, fileName)); }
}
