// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.inventory;
import net.minecraft.world.*;
public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
	int width,height;
	public TransientCraftingContainer(AbstractContainerMenu menu,int w,int h){super(w * h);width=w;height=h;}
	public int getWidth(){return width;}
	public int getHeight(){return height;}
}
