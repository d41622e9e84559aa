// Stand-in for Curios 9 (plain): the host side.
package top.theillusivec4.curios;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.type.capability.*;
public final class CuriosHost implements ICuriosItemHandler {
	private static final Map<String, Holder<Attribute>> SLOT_ATTRIBUTES = new HashMap<>();
	private static final Map<LivingEntity, CuriosHost> ALL = new WeakHashMap<>();
	private final LivingEntity entity;
	private final Map<String, List<ItemStack>> slots = new LinkedHashMap<>();
	/**
	 * Only back and belt slot types exist here, one slot each, while Curios reads slot types from
	 * data.
	 */
	private CuriosHost(LivingEntity entity) { this.entity = entity; for (String t : List.of("back", "belt")) slots.put(t, new ArrayList<>(List.of(ItemStack.EMPTY))); }
	public static CuriosHost of(LivingEntity entity) { return ALL.computeIfAbsent(entity, CuriosHost::new); }
	public static Holder<Attribute> slot(String id) { return SLOT_ATTRIBUTES.computeIfAbsent(id, k -> Holder.direct(new Attribute())); }
	private SlotContext context(String id, int i) { return new SlotContext(id, entity, i, false, true); }
	public List<SlotResult> findCurios(java.util.function.Predicate<ItemStack> filter) {
		List<SlotResult> found = new ArrayList<>();
		slots.forEach((id, l) -> { for (int i = 0; i < l.size(); i++) if (!l.get(i).isEmpty() && filter.test(l.get(i))) found.add(new SlotResult(context(id, i), l.get(i))); });
		return found;
	}
	public boolean equip(String id, int i, ItemStack stack) {
		List<ItemStack> l = slots.get(id);
		if (i >= l.size() || !l.get(i).isEmpty() || !(stack.getCapability(CuriosCapability.ITEM) instanceof ICurio c) || !c.canEquip(context(id, i))) return false;
		l.set(i, stack);
		update();
		return true;
	}
	public ItemStack unequip(String id, int i) {
		ItemStack stack = slots.get(id).get(i);
		if (stack.isEmpty() || stack.getCapability(CuriosCapability.ITEM) instanceof ICurio c && !c.canUnequip(context(id, i))) return ItemStack.EMPTY;
		slots.get(id).set(i, ItemStack.EMPTY);
		update();
		return stack;
	}
	public void tick() { for (SlotResult r : findCurios(s -> true)) if (r.stack().getCapability(CuriosCapability.ITEM) instanceof ICurio c) c.curioTick(r.slotContext()); }
	private void update() {
		Map<String, Double> extraSlots = new HashMap<>();
		for (SlotResult r : findCurios(s -> true)) if (r.stack().getCapability(CuriosCapability.ITEM) instanceof ICurio c) {
			var x = r.slotContext();
			var mods = c.getAttributeModifiers(x, net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("curios", x.identifier() + "/" + x.index()));
			// Each modifier's amount is summed whatever its operation, unlike Curios, which
			// applies each modifier's operation to the slot count.
			SLOT_ATTRIBUTES.forEach((id, h) -> mods.get(h).forEach(m -> extraSlots.merge(id, m.amount(), Double::sum)));
		}
		slots.forEach((id, l) -> {
			int n = Math.max(0, 1 + extraSlots.getOrDefault(id, 0.0).intValue());
			while (l.size() < n) l.add(ItemStack.EMPTY);
			while (l.size() > n) if (l.removeLast() instanceof ItemStack s && !s.isEmpty() && entity instanceof net.minecraft.world.entity.player.Player p) p.getInventory().add(s);
		});
	}
}
