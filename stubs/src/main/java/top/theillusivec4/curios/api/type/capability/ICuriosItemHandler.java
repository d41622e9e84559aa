// Stand-in for Curios 9 (plain).
package top.theillusivec4.curios.api.type.capability;
public interface ICuriosItemHandler {
	java.util.List<top.theillusivec4.curios.api.SlotResult> findCurios(java.util.function.Predicate<net.minecraft.world.item.ItemStack> filter);
}
