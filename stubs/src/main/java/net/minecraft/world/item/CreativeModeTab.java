// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.item;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.flag.*;
import net.minecraft.world.level.*;
public class CreativeModeTab {
	Component displayName;
	Supplier<ItemStack> icon;
	DisplayItemsGenerator generator;
	Collection<ItemStack> displayItems=List.of();
	public static Builder builder(){return new Builder();}
	public Component getDisplayName(){return displayName;}
	/**
	 * The supplier runs on every call here, while Minecraft computes the icon once and keeps it.
	 */
	public ItemStack getIconItem(){return icon.get();}
	public void buildContents(ItemDisplayParameters p){List<ItemStack> l=new ArrayList<>();generator.accept(p,l::add);displayItems=l;}
	public Collection<ItemStack> getDisplayItems(){return displayItems;}
	public static class Builder {
		CreativeModeTab tab=new CreativeModeTab();
		public Builder title(Component c){tab.displayName=c;return this;}
		public Builder icon(Supplier<ItemStack> s){tab.icon=s;return this;}
		public Builder displayItems(DisplayItemsGenerator g){tab.generator=g;return this;}
		public CreativeModeTab build(){return tab;}
	}
	public interface DisplayItemsGenerator {void accept(ItemDisplayParameters p,Output o);}
	public interface Output {
		void accept(ItemStack s);
		default void accept(ItemLike i){accept(new ItemStack(i));}
	}
	public record ItemDisplayParameters(FeatureFlagSet enabledFeatures,boolean hasPermissions,HolderLookup.Provider holders){}
}
