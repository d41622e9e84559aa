// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.client.multiplayer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;
public class ClientLevel extends Level {
	private final RegistryAccess registryAccess;
	public ClientLevel(RegistryAccess r) { super(true); registryAccess = r; }
	public RegistryAccess registryAccess() { return registryAccess; }
}
