// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.client.renderer.item;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
public class ItemProperties {
	private static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new HashMap<>();
	public static void register(Item item, ResourceLocation name, ItemPropertyFunction f) { PROPERTIES.computeIfAbsent(item, k -> new HashMap<>()).put(name, f); }
	/**
	 * Looks only at per-item properties; Minecraft checks its generic ones first.
	 */
	public static ItemPropertyFunction getProperty(ItemStack s, ResourceLocation name) { return PROPERTIES.getOrDefault(s.getItem(), Map.of()).get(name); }
}
