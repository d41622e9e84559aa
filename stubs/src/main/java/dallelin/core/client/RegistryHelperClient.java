// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import dallelin.core.common.IColored;

public class RegistryHelperClient
{
	record Property(Item item, String name, ItemModelPredicateProvider provider) {}
	static final List<IColored> COLORED = new ArrayList<>();
	static final List<Property> PROPERTIES = new ArrayList<>();

	public RegistryHelperClient(String modId) {}

	@Deprecated public void colorize(IColored object) { COLORED.add(object); }
	public void add(Item item, String name, ItemModelPredicateProvider provider) { PROPERTIES.add(new Property(item, name, provider)); }

	public void doRegistration()
	{
		for (IColored colored : COLORED)
			if (colored instanceof Block block) Minecraft.getInstance().getBlockColors().register((state, level, pos, tint) -> colored.getColorFor(new IColored.Data(level, pos), tint), block);
			else Minecraft.getInstance().getItemColors().register((stack, tint) -> colored.getColorFor(new IColored.Data(stack), tint), (ItemLike) colored);
		for (Property p : PROPERTIES) ItemProperties.register(p.item(), ResourceLocation.withDefaultNamespace(p.name()), p.provider()::call);
		COLORED.clear();
		PROPERTIES.clear();
	}
}
