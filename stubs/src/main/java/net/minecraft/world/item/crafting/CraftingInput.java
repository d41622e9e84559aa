// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.item.crafting;
import java.util.*;
import net.minecraft.world.item.*;
public class CraftingInput implements RecipeInput {
	public static final CraftingInput EMPTY=new CraftingInput(0,0,List.of());
	private final int width,height;
	private final List<ItemStack> items;
	private CraftingInput(int width,int height,List<ItemStack> items){this.width=width;this.height=height;this.items=items;}
	// Trimmed to the smallest rectangle holding every non-empty stack, as the host does.
	public static CraftingInput of(int width,int height,List<ItemStack> items){
		int x0=width,x1=-1,y0=height,y1=-1;
		for(int i=0;i < items.size();i++) if(!items.get(i).isEmpty()){x0=Math.min(x0,i % width);x1=Math.max(x1,i % width);y0=Math.min(y0,i / width);y1=Math.max(y1,i / width);}
		if(x1 < 0) return EMPTY;
		List<ItemStack> l=new ArrayList<>();
		for(int y=y0;y <= y1;y++) for(int x=x0;x <= x1;x++) l.add(items.get(x + y * width));
		return new CraftingInput(x1 - x0 + 1,y1 - y0 + 1,l);
	}
	public ItemStack getItem(int x,int y){return items.get(x + y * width);}
	public ItemStack getItem(int index){return items.get(index);}
	public int size(){return items.size();}
	public int width(){return width;}
	public int height(){return height;}
}
