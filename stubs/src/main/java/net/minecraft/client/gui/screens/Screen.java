// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.client.gui.screens;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
public abstract class Screen {
	protected final Component title;
	public int width, height;
	protected Minecraft minecraft;
	protected Font font;
	protected Screen(Component title) { this.title = title; }
	/**
	 * Posts no NeoForge screen-init events, unlike Minecraft, which does so around init().
	 */
	public final void init(Minecraft mc, int w, int h) { minecraft = mc; font = mc.font; width = w; height = h; init(); }
	protected void init() {}
}
