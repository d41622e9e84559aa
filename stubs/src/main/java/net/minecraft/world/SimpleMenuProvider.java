// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
public final class SimpleMenuProvider implements MenuProvider {
	Component title;
	MenuConstructor menuConstructor;
	public SimpleMenuProvider(MenuConstructor m,Component t){menuConstructor=m;title=t;}
	public Component getDisplayName(){return title;}
	public AbstractContainerMenu createMenu(int id,Inventory i,Player p){return menuConstructor.createMenu(id,i,p);}
}
