// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.item.crafting;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
public class RecipeManager {
	private Map<ResourceLocation,RecipeHolder<?>> byName=Map.of();
	/**
	 * The registries are ignored here, while Minecraft's manager keeps them for decoding recipes.
	 */
	public RecipeManager(HolderLookup.Provider registries){}
	public <I extends RecipeInput,T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type,I input,Level level){
		return byName.values().stream().filter(h->h.value().getType() == type && ((Recipe<I>) h.value()).matches(input,level)).map(h->(RecipeHolder<T>) h).findFirst();
	}
	public Collection<RecipeHolder<?>> getRecipes(){return byName.values();}
	public void replaceRecipes(Iterable<RecipeHolder<?>> recipes){Map<ResourceLocation,RecipeHolder<?>> m=new LinkedHashMap<>();for(RecipeHolder<?> h : recipes) m.put(h.id(),h);byName=m;}
}
