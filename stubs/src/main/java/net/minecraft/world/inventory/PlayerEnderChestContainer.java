// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.inventory;
import net.minecraft.world.*;
public class PlayerEnderChestContainer extends SimpleContainer {
	public PlayerEnderChestContainer(){super(27);}
}
