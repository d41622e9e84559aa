/*
 * Registers the ender bag and ender pouch as trinkets and installs a curio scanner that looks
 * through an entity's trinket slots for an equipped stack matching a given type. The scanner
 * returns a key naming the slot, paired with the stack, or null when nothing matches. The
 * trinket's canEquip calls the same scanner, so equipping depends on what is already worn, and
 * each tick is passed on to the item itself.
 */
package dallelin.enderchests.modintegration.trinkets;

import com.google.common.collect.Multimap;
import com.mojang.datafixers.util.Pair;

import dev.emi.trinkets.api.SlotAttributes;
import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.Trinket;
import dev.emi.trinkets.api.TrinketComponent;
import dev.emi.trinkets.api.TrinketsApi;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3545;
import net.minecraft.class_6880;
import net.minecraft.class_9334;

import dallelin.enderchests.EnderChests;
import dallelin.enderchests.Roster;
import dallelin.enderchests.common.item.IOpenable;

public class Trinkets_Active
{
    public static void init()
    {
        // Registration and the scanner are only set up inside this check.
        if (Trinket.class != null)
        {
            // Both items share one stateless record, so they equip, unequip and tick alike.
            TrinketsApi.registerTrinket((class_1792) Roster.Items.ENDERBAG.get(), new EnderBagPouch());
            TrinketsApi.registerTrinket((class_1792) Roster.Items.ENDERPOUCH.get(), new EnderBagPouch());
            EnderChests.CURIO_SCANNER = (entity, type) ->
            {
                Optional<TrinketComponent> optional = TrinketsApi.getTrinketComponent(entity);

                if (optional.isPresent())
                {
                    TrinketComponent handler = optional.get();
                    // Only stacks that pass the type's test are collected.
                    List<class_3545<SlotReference, class_1799>> list = handler.getEquipped(type::test);

                    if (!list.isEmpty())
                    {
                        // Only the first match is used; further matching stacks are ignored.
                        class_3545<SlotReference, class_1799> context = list.getFirst();
                        // A slot id of "x" at index 2 gives the key "curio|x|2".
                        return Pair.of(String.format("curio|%s|%d", context.method_15442().getId(), context.method_15442().index()), context.method_15441());
                    }
                }

                return null;
            };
        }
    }

    private static record EnderBagPouch() implements Trinket
    {
        @Override
        public Multimap<class_6880<class_1320>, class_1322> getModifiers(class_1799 stack, SlotReference slot, class_1309 entity, class_2960 slotId)
        {
            Multimap<class_6880<class_1320>, class_1322> multimap = Trinket.super.getModifiers(stack, slot, entity, slotId);
            // Adds a 1.0 slot modifier, keyed by this slot's type id and slotId, on top of the
            // default modifiers.
            SlotAttributes.addSlotModifier(multimap, slot.inventory().getSlotType().getId(), slotId, 1.0, class_1322.class_1323.field_6328);
            return multimap;
        }

        public boolean canEquip(class_1799 stack, SlotReference slot, class_1309 entity)
        {
            // Equipping is allowed only when no stack of the type derived from this stack is
            // already worn.
            return EnderChests.CURIO_SCANNER.apply(entity, IOpenable.Type.getFor(stack)) == null;
        }

        @Override
        public boolean canUnequip(class_1799 stack, SlotReference slot, class_1309 entity)
        {
            // Removal is refused while the stack carries this data component, even if the default
            // rules allow it.
            return !stack.method_57826(class_9334.field_49640) && Trinket.super.canUnequip(stack, slot, entity);
        }

        public void tick(class_1799 stack, SlotReference slot, class_1309 entity)
        {
            // Stacks whose item is not IOpenable get no tick.
            if (stack.method_7909() instanceof IOpenable openable) openable.iOpenableInventoryTick(stack, entity);
        }
    }
}
