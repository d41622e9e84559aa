/*
 * Opens a bag's inventory for the sending player only after the server checks that the named
 * location really holds a matching openable item. Locations start with curio| or inventory|, and
 * any other prefix is ignored.
 */
package dallelin.enderchests.network;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import dallelin.enderchests.EnderChests;
import dallelin.enderchests.common.item.IOpenable;

final class ServerPayloadHandler
{
	static final ServerPayloadHandler INSTANCE = new ServerPayloadHandler();
	
	void handle(PacketOpenBag packet, Player player)
	{
		if (packet.location().startsWith("curio|"))
		{
			Pair<String,ItemStack> curioData = EnderChests.CURIO_SCANNER.apply(player, packet.itype());

			// The scanner's own reported location must equal the requested one, so only the slot
			// it finds can be opened.
			if (curioData != null && curioData.getFirst().equals(packet.location()))
			{	//THE CHOSEN LOCATION IS VALID
				ItemStack stack = curioData.getSecond();
				if (!stack.isEmpty() && stack.getItem() instanceof IOpenable openable && packet.itype().test(stack))
					openable.openInventory(stack, player);
			}
			
			return;
		}
		else if (packet.location().startsWith("inventory|"))
		{
			// Ten skips the inventory| prefix, so inventory|5 yields index 5.
			int index = Integer.parseInt(packet.location().substring(10));
			List<ItemStack> items = player.getInventory().items;
			
			if (index >= 0 && index < items.size())
			{	//THE CHOSEN LOCATION IS VALID
				ItemStack stack = items.get(index);
				if (!stack.isEmpty() && stack.getItem() instanceof IOpenable openable && packet.itype().test(stack))
					openable.openInventory(stack, player);
			}
			
			return;
		}
		
		//UNKNOWN LOCATION
	}
}
