/*
 * Client screen for the ender chest container that arranges its chest slots in a grid sized from
 * the menu's chest size and places the player inventory below it. setLayout works out columns,
 * rows, the centring offset and the panel height, then moves every slot. It runs in the
 * constructor, from the menu's inventory-change callback, and from renderBg whenever the chest
 * size no longer matches. renderBg builds the background from texture strips that depend on that
 * layout. slotClicked ignores clicks on openable items that are currently open.
 */
package dallelin.enderchests.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import dallelin.core.client.gui.GuiHelper;
import dallelin.enderchests.common.inventory.ContainerEnderChest;
import dallelin.enderchests.common.inventory.Slots;
import dallelin.enderchests.common.item.IOpenable;

public class GuiEnderChest extends AbstractContainerScreen<ContainerEnderChest>
{
	private int slotCount;
	private int columns;
	private int rows;
	private int colOffset;

	public GuiEnderChest(ContainerEnderChest container, Inventory inventory, Component title)
	{
		super(container, inventory, title);
		this.imageWidth = 182;
		this.setLayout();
		this.menu.setInventoryChangeCallback(this::setLayout);
	}

	private void setLayout()
	{
		this.slotCount = this.menu.getChestSize();
		// With 27 or more slots the grid is 9 wide; below that the slots are split into three
		// rows, so 18 slots give 6 columns.
		this.columns = this.slotCount >= 27 ? 9 : this.slotCount / 3;
		// Rows are fixed at 3 up to 27 slots; above that they are slotCount/9 rounded up, so 45
		// slots give 5 rows and 50 give 6.
		this.rows = this.slotCount <= 27 ? 3 : this.slotCount % 9 == 0 ? this.slotCount / 9 : this.slotCount / 9 + 1;

		// Each missing column is 18 pixels wide, and half of that shift centres a narrow grid, so
		// 6 columns give an offset of 27.
		this.colOffset = (9 - this.columns) * 9;
		int rowOffset = (this.rows - 3) * 18;
		// A three-row layout is 172 pixels tall, and each extra row adds 18.
		this.imageHeight = 86 * 2 + rowOffset;
		// topPos has to be recentred here because imageHeight may have just changed.
		this.topPos = (this.height - this.imageHeight) / 2;

		for (var invSlot : this.menu.slots)
		{
			if (invSlot instanceof Slots.Hideable slot)
			{
				int group = slot.getContainerSlot();

				// Slots past the current chest size are hidden rather than removed, so the menu's
				// slot list stays the same length when the size changes.
				if (slot.getContainerSlot() >= this.slotCount)
				{
					slot.setVisible(false);
					continue;
				}
				else
				{
					slot.setVisible(true);

					// For example, index 10 in a 9-column grid lands in column 1, row 1, which
					// puts it at (29 + colOffset, 29).
					int toX = 11 + this.colOffset + (group % this.columns) * 18;
					int toY = 11 + (group / this.columns) * 18;

					Slots.moveSlot(slot, toX, toY);
				}
			}
			else
			{
				// Hotbar indices 0–8 give row -1 and sit 58 pixels below the inventory top.
				// Indices 9–35 map to rows 0–2, so slot 20 goes to (47, 105 + rowOffset).
				int slotId = invSlot.getContainerSlot();
				int row = slotId / 9 - 1;
				int col = (slotId % 9) * 18;

				Slots.moveSlot(invSlot, 11 + col, 87 + rowOffset + (row == -1 ? 58 : row * 18));
			}
		}
	}

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks)
	{
		super.render(graphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(graphics, mouseX, mouseY);
	}

	@Override
	protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY)
	{
		// Drawn at y -8, the owner's name sits just above the panel.
		graphics.drawCenteredString(this.font, this.menu.getOwner(), this.imageWidth / 2, -8, 0xFFFF7F3F);
	}

	@Override
	protected void renderBg(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY)
	{
		ResourceLocation guiTexture = Textures.ENDERCHEST.get();

		// This catches a chest size change that reached the screen without going through the
		// callback.
		if (this.slotCount != this.menu.getChestSize()) this.setLayout();

		int ypos = 0;

		if (this.slotCount >= 27)
		{
			GuiHelper.drawTexture(graphics, this.leftPos, this.topPos + ypos, 0, 102, 182, 46, guiTexture);
			ypos += 46;

			// Below the 46-pixel header, chest rows come from the strip at v 112, 18 pixels tall
			// for three rows and 36 otherwise.
			GuiHelper.drawTexture(graphics, this.leftPos, this.topPos + ypos, 0, 112, 182, this.rows == 3 ? 18 : 36, guiTexture);
			ypos += this.rows == 3 ? 18 : 36;

			if (this.rows > 4)
			{
				GuiHelper.drawTexture(graphics, this.leftPos, this.topPos + ypos, 0, 112, 182, this.rows == 5 ? 18 : 36, guiTexture);
				ypos += this.rows == 5 ? 18 : 36;
			}

			// When the last row is only partly filled, its unused tail is covered with a piece
			// from v 64 or v 82, picked by row parity. That piece starts at x 64 when three slots
			// remain and at x 118 otherwise.
			int rem = this.slotCount % 9;

			if (rem != 0)
			{
				int left = rem == 3 ? 64 : 118;
				GuiHelper.drawTexture(graphics, this.leftPos + left, this.topPos + ypos - 18, left, this.rows % 2 == 0 ? 82 : 64, 182 - left - 10, 18, guiTexture);
			}

			GuiHelper.drawTexture(graphics, this.leftPos, this.topPos + ypos, 0, 148, 182, 10, guiTexture);
		}
		else
		{
			// left section
			int left = this.colOffset;
			// Narrow grids are assembled from three pieces: a 10-pixel left border, a middle
			// section 18 pixels per column, and a 10-pixel right border taken from u 172.
			GuiHelper.drawTexture(graphics, this.leftPos + left, this.topPos, 0, 102, 10, 46, guiTexture);
			GuiHelper.drawTexture(graphics, this.leftPos + left, this.topPos + 46, 0, 112, 10, 18, guiTexture);
			GuiHelper.drawTexture(graphics, this.leftPos + left, this.topPos + 64, 0, 148, 10, 10, guiTexture);

			// middle section
			left += 10;
			// The middle piece is cut around u 64, so 6 columns give half = 36 and start the cut
			// at u 28.
			int half = (this.columns / 2 - 1) * 18;
			GuiHelper.drawTexture(graphics, this.leftPos + left, this.topPos, 64 - half, 102, 18 * this.columns, 46, guiTexture);
			GuiHelper.drawTexture(graphics, this.leftPos + left, this.topPos + 46, 64 - half, 112, 18 * this.columns, 18, guiTexture);
			GuiHelper.drawTexture(graphics, this.leftPos + left, this.topPos + 64, 64 - half, 148, 18 * this.columns, 10, guiTexture);

			// right section
			left += 18 * this.columns;
			GuiHelper.drawTexture(graphics, this.leftPos + left, this.topPos, 172, 102, 10, 46, guiTexture);
			GuiHelper.drawTexture(graphics, this.leftPos + left, this.topPos + 46, 172, 112, 10, 18, guiTexture);
			GuiHelper.drawTexture(graphics, this.leftPos + left, this.topPos + 64, 172, 148, 10, 10, guiTexture);

			// next row height
			ypos += 64;
		}

		ypos += 10;
		// The 10-pixel bottom border is skipped over, then the 98-pixel player inventory panel is
		// drawn.
		GuiHelper.drawTexture(graphics, this.leftPos, this.topPos + ypos, 0, 158, 182, 98, guiTexture);
	}

	@Override
	protected void slotClicked(Slot slot, int slotId, int clickedButton, ClickType clickType)
	{
		if (slot != null && slot.hasItem())
		{
			ItemStack stack = slot.getItem();

			if (!stack.isEmpty() && stack.getItem() instanceof IOpenable)
			{
				// A click on an open openable item is dropped, so the item cannot be moved while
				// it is open.
				if (IOpenable.isOpen(stack)) return;
			}
		}

		super.slotClicked(slot, slotId, clickedButton, clickType);
	}
}
