// Stand-in for NeoForge 21.1 / FML 4 (plain): only what the mod and the host start call.
package net.neoforged.fml.loading;
import java.nio.file.Path;
public enum FMLPaths {
	GAMEDIR, CONFIGDIR;
	private Path path;
	public Path get() { return path; }
	public static void loadAbsolutePaths(Path root) { GAMEDIR.path = root.toAbsolutePath(); CONFIGDIR.path = GAMEDIR.path.resolve("config"); }
}
