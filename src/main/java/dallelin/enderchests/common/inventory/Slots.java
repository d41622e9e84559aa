/*
 * Slot helpers for menus that hide and show slots by moving them. moveSlot writes both position
 * fields of a Slot through reflection. Hideable uses it to park a slot at -0x8000 on both axes
 * when hidden and to put it back at its saved position when shown.
 */
package dallelin.enderchests.common.inventory;

import java.lang.reflect.Field;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.fml.util.ObfuscationReflectionHelper;

public class Slots
{
	/** Moves a slot to the specified coordinates by setting its position fields through reflection. */
	public static void moveSlot(Slot slot, int x, int y)
	{
		Field fieldX = ObfuscationReflectionHelper.findField(Slot.class, "x");
		Field fieldY = ObfuscationReflectionHelper.findField(Slot.class, "y");

		try
		{
			fieldX.set(slot, x);
			fieldY.set(slot, y);
		}
		catch (IllegalAccessException e)
		{
			// If the field write is refused, the error is printed and the slot keeps its old
			// position.
			e.printStackTrace();
		}
	}

	public static class Hideable extends Slot
	{
		private boolean visible = false;
		private int lastX, lastY;

		public Hideable(Container inventory, int index, int xPosition, int yPosition)
		{
			super(inventory, index, xPosition, yPosition);
			this.lastX = xPosition;
			this.lastY = yPosition;
		}

		public void setVisible(boolean visible)
		{
			// A Hideable starts invisible at its constructor position. A first setVisible(false)
			// therefore does nothing, and a first setVisible(true) leaves the slot at those
			// coordinates.
			if (this.visible != visible)
			{
				this.visible = visible;
				if (visible)
				{
					moveSlot(this, this.lastX, this.lastY);
				}
				else
				{
					this.lastX = this.x;
					this.lastY = this.y;
					moveSlot(this, -0x8000, -0x8000);
				}
			}
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public boolean isActive()
		{
			return this.visible;
		}
	}
}
