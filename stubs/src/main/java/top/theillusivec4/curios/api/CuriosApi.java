// Stand-in for Curios 9 (plain).
package top.theillusivec4.curios.api;
import net.minecraft.world.entity.ai.attributes.*;
import top.theillusivec4.curios.CuriosHost;
public final class CuriosApi {
	/**
	 * Always present here, while Curios gives an empty result for entities without its inventory.
	 */
	public static java.util.Optional<top.theillusivec4.curios.api.type.capability.ICuriosItemHandler> getCuriosInventory(net.minecraft.world.entity.LivingEntity entity) { return java.util.Optional.of(CuriosHost.of(entity)); }
	public static void addSlotModifier(com.google.common.collect.Multimap<net.minecraft.core.Holder<Attribute>, AttributeModifier> map, String identifier, net.minecraft.resources.ResourceLocation id, double amount, AttributeModifier.Operation operation) { map.put(CuriosHost.slot(identifier), new AttributeModifier(id, amount, operation)); }
}
