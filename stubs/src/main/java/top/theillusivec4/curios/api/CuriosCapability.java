// Stand-in for Curios 9 (plain).
package top.theillusivec4.curios.api;
import net.neoforged.neoforge.capabilities.ItemCapability;
import top.theillusivec4.curios.api.type.capability.ICurio;
public final class CuriosCapability {
	public static final ItemCapability<ICurio, Void> ITEM = ItemCapability.createVoid(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("curios", "item"), ICurio.class);
}
