// Stand-in for NeoForge 21.1 / FML 4 (plain): only what the mod and the host start call.
package net.neoforged.fml;
import java.util.*;
public class ModList {
	private static final ModList INSTANCE = new ModList();
	public final Set<String> loaded = new HashSet<>();
	public static ModList get() { return INSTANCE; }
	public boolean isLoaded(String modId) { return loaded.contains(modId); }
}
