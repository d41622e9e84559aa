// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.inventory;
public interface ContainerSynchronizer {
	void sendDataChange(AbstractContainerMenu m,int id,int value);
}
