// Stand-in for NeoForge 21.1 / FML 4 (plain): only what the mod and the host start call.
package net.neoforged.fml.config;
import net.neoforged.fml.ModContainer;
public final class ModConfig {
	public enum Type { COMMON, CLIENT, SERVER }
	private final Type type;
	private final IConfigSpec spec;
	private final String fileName;
	public final ModContainer container;
	public ModConfig(Type type, IConfigSpec spec, ModContainer container, String fileName) { this.type = type; this.spec = spec; this.container = container; this.fileName = fileName; }
	public Type getType() { return type; }
	public IConfigSpec getSpec() { return spec; }
	public String getFileName() { return fileName; }
}
