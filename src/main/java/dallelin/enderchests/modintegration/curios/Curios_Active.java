/*
 * Plugs the ender bag and pouch items into Curios as wearable curios, and publishes a scanner
 * through EnderChests.CURIO_SCANNER that finds an equipped openable item. init must run during
 * capability registration. It binds one EnderBagPouch wrapper to each stack and then sets the
 * scanner, which the wrapper's canEquip relies on.
 */
package dallelin.enderchests.modintegration.curios;

import com.google.common.collect.Multimap;
import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

import dallelin.enderchests.EnderChests;
import dallelin.enderchests.Roster;
import dallelin.enderchests.common.item.IOpenable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.event.CurioChangeEvent;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class Curios_Active
{
	public static void init(RegisterCapabilitiesEvent event)
	{
		if (CurioChangeEvent.class != null && ICurio.class != null)
		{
			event.registerItem(CuriosCapability.ITEM, (stack,v) -> new EnderBagPouch(stack), Roster.Items.ENDERBAG.get());
			event.registerItem(CuriosCapability.ITEM, (stack,v) -> new EnderBagPouch(stack), Roster.Items.ENDERPOUCH.get());
			// Returns the first curio that the given type's test accepts, as a key plus its stack.
			// For example, a match in slot identifier "belt" at index 2 gives "curio|belt|2".
			// Returns null when the entity has no curios inventory or nothing matches.
			EnderChests.CURIO_SCANNER = (entity, type) ->
			{
				Optional<ICuriosItemHandler> optional = CuriosApi.getCuriosInventory(entity);
				if (optional.isPresent())
				{
					ICuriosItemHandler handler = optional.get();
					List<SlotResult> list = handler.findCurios(type::test);
					if (!list.isEmpty())
					{
						SlotResult context = list.getFirst();
						return Pair.of(String.format("curio|%s|%d", context.slotContext().identifier(), context.slotContext().index()), context.stack());
					}
				}

				return null;
			};
		}
	}

	private static record EnderBagPouch(ItemStack stack) implements ICurio
	{
		@Override
		public ItemStack getStack() { return this.stack; }

		@Override
		public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext, ResourceLocation id)
		{
			Multimap<Holder<Attribute>, AttributeModifier> multimap = ICurio.super.getAttributeModifiers(slotContext, id);
			// Adds one more slot of the same identifier the item is worn in, so the wearer gains a
			// slot of that kind while it is equipped.
			CuriosApi.addSlotModifier(multimap, slotContext.identifier(), id, 1, AttributeModifier.Operation.ADD_VALUE);
			return multimap;
		}

		@Override
		public boolean canEquip(SlotContext context)
		{
			// Refuses to equip while the wearer already has a curio of this stack's IOpenable
			// type, which keeps it to one of each type as far as this check goes.
			return EnderChests.CURIO_SCANNER.apply(context.entity(), IOpenable.Type.getFor(this.getStack())) == null && ICurio.super.canEquip(context);
		}

		/**
		 * Stacks carrying the creative slot lock component cannot be taken off.
		 */
		@Override
		public boolean canUnequip(SlotContext slotContext) { return !this.stack.has(DataComponents.CREATIVE_SLOT_LOCK) && ICurio.super.canUnequip(slotContext); }

		@Override
		public void curioTick(SlotContext context)
		{
			// Runs the item's inventory tick each curio tick, with the wearer as the entity.
			if (this.stack.getItem() instanceof IOpenable item)
				item.iOpenableInventoryTick(this.stack, context.entity());
		}
	}
}
