/*
 * Tests the client side. It checks the chest screen's slot layout and title text for a capacity,
 * the renderer drawing the open part from the STATIC false model, and the highlight outlining only
 * the ring looked at.
 */
package dallelin.enderchests;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.HostStart;

import org.junit.jupiter.api.Test;

import dallelin.enderchests.client.gui.GuiEnderChest;
import dallelin.enderchests.client.render.RenderEnderChest;
import dallelin.enderchests.common.block.BlockEnderChest;
import dallelin.enderchests.common.misc.ChestHelper;
import dallelin.enderchests.common.tileentity.TileEntityEnderChest;

class ClientTest extends HostTest
{
	private final BlockPos pos = new BlockPos(0, 1, 0);

	private static String at(List<Slot> slots, int i)
	{
		// Gives a slot's position, or "hidden" when the slot is inactive, so a whole layout
		// compares as one string.
		return slots.get(i).isActive() ? slots.get(i).x + "," + slots.get(i).y : "hidden";
	}

	/** The chest screen lays its grid out for the capacity, follows a resize, and draws in both styles. */
	@Test
	void chestScreenFitsCapacity()
	{
		// Raising the maximum to 54 gives the menu room beyond the capacities used here.
		config("enderchests.toml", "capacity_settings.chest_size_max", 54);
		TileEntityEnderChest tile = place(player, pos, chest("1A2", player.getUUID().toString()));
		ChestHelper.setCapacity(level, tile.getOwnerID(), "1A2", (byte) 18);
		useOn(player, ItemStack.EMPTY, pos, Direction.NORTH);
		GuiEnderChest gui = (GuiEnderChest) Minecraft.getInstance().screen;
		List<Slot> slots = gui.getMenu().slots;
		// At 18 slots the grid has 6 columns 18 pixels apart, from x 38 to 38 + 5 × 18 = 128, in
		// three rows at y 11, 29 and 47. Slot 18 is hidden, and menu slot 54, the first player
		// slot, sits at 11,87.
		assertEquals("38,11 128,11 38,29 128,47 hidden 11,87", String.join(" ", at(slots, 0), at(slots, 5), at(slots, 6), at(slots, 17), at(slots, 18), at(slots, 54)));
		ChestHelper.setCapacity(level, tile.getOwnerID(), "1A2", (byte) 30);
		// The screen follows the capacity change after one tick.
		HostStart.tick(1);
		// At 30 slots the grid has 9 columns from x 11, so slot 8 sits at 11 + 8 × 18 = 155. Slot
		// 29 is row 3, column 2, at 47,65, and the player slots move down 18 pixels to y 105.
		assertEquals("155,11 47,65 hidden 11,105", String.join(" ", at(slots, 8), at(slots, 29), at(slots, 30), at(slots, 54)));
		for (String style : new String[] { "DEFAULT", "VANILLA" })
		{
			config("enderchests-client.toml", "gui_style.ender_chest", style);
			GuiGraphics graphics = new GuiGraphics();
			gui.render(graphics, 0, 0, 0);
			// Each style draws exactly one text, the same owner label.
			assertEquals(List.of(" \u00A7b[-Player\u00A7b-]"), graphics.texts);
		}
	}

	/** An open chest's moving part is drawn from the shipped STATIC false model, shifted along its facing by the lid. */
	@Test
	void rendererSlidesOpenPart()
	{
		place(player, pos, chest("000", "all"));
		useOn(player, ItemStack.EMPTY, pos, Direction.NORTH);
		// Twenty ticks leave the lid fully open, past the 14 it needs.
		HostStart.tick(20);
		var renderer = (RenderEnderChest) BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context()).get(Roster.Tiles.ENDERCHEST.get());
		renderer.render((TileEntityEnderChest) Minecraft.getInstance().level.getBlockEntity(pos), 1, new PoseStack(), t -> null, 0, 0);
		var pose = ModelBlockRenderer.lastPose;
		// The open part is shifted 0.7 blocks down the y axis.
		assertArrayEquals(new double[] { 0, -0.7, 0 }, new double[] { pose.x, pose.y, pose.z }, 1e-6);
		assertFalse(ModelBlockRenderer.lastState.getValue(BlockEnderChest.STATIC));
	}

	/** Looking at a ring outlines only that ring; other blocks keep the normal outline. */
	@Test
	void highlightOutlinesRingLookedAt()
	{
		place(player, pos, chest("000", "all"));
		Minecraft mc = Minecraft.getInstance();
		aimAtRing(mc.player, pos, 1);
		assertTrue(HostStart.renderHighlight().isCanceled());
		// Index 2 is the middle ring, since index 0 of SHAPES is the body.
		assertSame(BlockEnderChest.SHAPES.get(Direction.UP)[2], LevelRenderer.lastShape);
		// This aim points into block 0,0,0 below the chest, so no chest part is hit and the event
		// is not cancelled.
		aim(mc.player, new Vec3(0.5, 0.5, -1.5), new Vec3(0.5, 0.5, 0.5));
		assertFalse(HostStart.renderHighlight().isCanceled());
	}
}
