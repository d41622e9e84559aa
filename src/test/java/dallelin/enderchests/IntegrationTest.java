package dallelin.enderchests;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import mcjty.theoneprobe.api.IElement;
import mcjty.theoneprobe.api.ProbeMode;
import mcjty.theoneprobe.apiimpl.TheOneProbeImp;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

import dallelin.enderchests.common.item.IOpenable;
import dallelin.enderchests.common.misc.StackHelper;
import dallelin.enderchests.network.PacketOpenBag;
import snownee.jade.JadeHost;
import top.theillusivec4.curios.CuriosHost;

class IntegrationTest extends HostTest
{
	private static final List<String> LINES = List.of(" \u00A7b[-Player\u00A7b-]", " info.enderchests.chest.code 1A2");
	private final BlockPos pos = new BlockPos(0, 1, 0);

	/** Jade shows the owner and code lines from server data, and a notice without it. */
	@Test
	void jadeShowsChestLines() throws Exception
	{
		place(player, pos, chest("1A2", player.getUUID().toString()));
		JadeHost jade = JadeHost.load("dallelin.enderchests.modintegration.jade.JadePlugin");
		assertEquals(LINES, jade.look(player, pos, true).stream().map(Component::getString).toList());
		assertEquals(List.of("hud.enderchests.server_data_missing"), jade.look(player, pos, false).stream().map(Component::getString).toList());
	}

	/** The One Probe, joined by the boot's message, draws the same lines from an element sent through a buffer. */
	@Test
	void probeShowsChestLines()
	{
		place(player, pos, chest("1A2", player.getUUID().toString()));
		List<IElement> elements = TheOneProbeImp.INSTANCE.probe(player, level, pos, ProbeMode.NORMAL);
		GuiGraphics graphics = new GuiGraphics();
		elements.forEach(e -> e.render(graphics, 0, 0));
		assertEquals(LINES, graphics.texts);
	}

	/** A worn bag is found and opened, blocks a second bag and its own removal while open, and its curio tick clears the flag. */
	@Test
	void curioBagWornAndOpened()
	{
		ItemStack bag = StackHelper.create(Roster.Items.ENDERBAG.get(), "1A2", "all");
		CuriosHost curios = CuriosHost.of(player);
		assertTrue(curios.equip("back", 0, bag));
		assertEquals("curio|back|0", EnderChests.CURIO_SCANNER.apply(player, IOpenable.Type.BAG).getFirst());
		assertFalse(curios.equip("belt", 0, bag.copy()));
		PacketDistributor.sendToServer(new PacketOpenBag("curio|back|0", IOpenable.Type.BAG));
		assertTrue(IOpenable.isOpen(bag));
		assertTrue(curios.unequip("back", 0).isEmpty());
		player.closeContainer();
		for (int i = 0; i < 12; i++) curios.tick();
		assertFalse(IOpenable.isOpen(bag));
	}
}
