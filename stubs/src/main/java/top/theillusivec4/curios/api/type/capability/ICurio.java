// Stand-in for Curios 9 (plain).
package top.theillusivec4.curios.api.type.capability;
import com.google.common.collect.Multimap;
import net.minecraft.world.entity.ai.attributes.*;
import top.theillusivec4.curios.api.SlotContext;
public interface ICurio {
	net.minecraft.world.item.ItemStack getStack();
	default void curioTick(SlotContext context) {}
	default boolean canEquip(SlotContext context) { return true; }
	default boolean canUnequip(SlotContext context) { return true; }
	default Multimap<net.minecraft.core.Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext context, net.minecraft.resources.ResourceLocation id) { return com.google.common.collect.LinkedHashMultimap.create(); }
}
