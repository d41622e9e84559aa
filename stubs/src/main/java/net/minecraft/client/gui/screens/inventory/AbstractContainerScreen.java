// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
	protected int imageWidth = 176, imageHeight = 166, leftPos, topPos;
	protected final T menu;
	public AbstractContainerScreen(T menu, Inventory inv, Component title) { super(title); this.menu = menu; }
	protected void init() { leftPos = (width - imageWidth) / 2; topPos = (height - imageHeight) / 2; }
	public void render(GuiGraphics g, int x, int y, float pt) { renderBg(g, pt, x, y); renderLabels(g, x, y); }
	protected abstract void renderBg(GuiGraphics g, float pt, int x, int y);
	protected void renderLabels(GuiGraphics g, int x, int y) {}
	protected void renderTooltip(GuiGraphics g, int x, int y) {}
	/**
	 * Applies the click straight to the server twin's open menu when the ids match, instead of
	 * sending it through the game mode.
	 */
	protected void slotClicked(Slot slot, int slotId, int button, ClickType type) {
		var p = minecraft.player.serverTwin;
		if (p.containerMenu.containerId == menu.containerId) p.containerMenu.clicked(slot != null ? slot.index : slotId, button, type, p);
	}
	public T getMenu() { return menu; }
}
