// Stand-in for NeoForge 21.1 (plain): only what the mod and the host start call.
package net.neoforged.neoforge.capabilities;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
public final class ItemCapability<T, C> {
	final Map<Item, List<ICapabilityProvider<ItemStack, C, T>>> providers = new HashMap<>();
	private ItemCapability() {}
	/**
	 * The name is ignored and each call builds a new capability, whereas NeoForge shares one
	 * capability per name.
	 */
	public static <T, C> ItemCapability<T, C> create(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) { return new ItemCapability<>(); }
	public static <T> ItemCapability<T, Void> createVoid(ResourceLocation name, Class<T> typeClass) { return create(name, typeClass, Void.class); }
	public T getCapability(ItemStack stack, C context) {
		for (var p : providers.getOrDefault(stack.getItem(), List.of())) { T t = p.getCapability(stack, context); if (t != null) return t; }
		return null;
	}
}
