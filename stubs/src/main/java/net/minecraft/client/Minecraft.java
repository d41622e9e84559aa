// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.client;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
public class Minecraft {
	private static Minecraft instance;
	public ClientLevel level;
	public LocalPlayer player;
	public Screen screen;
	public final Font font = new Font();
	public final Options options = new Options();
	private final BlockColors blockColors = new BlockColors();
	private final ItemColors itemColors = new ItemColors();
	private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
	public Minecraft() { instance = this; }
	public static Minecraft getInstance() { return instance; }
	public BlockColors getBlockColors() { return blockColors; }
	public ItemColors getItemColors() { return itemColors; }
	public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }
	/**
	 * Screens get a fixed 427 by 240 size here; Minecraft sizes them to the window's GUI-scaled
	 * size and calls removed() on the old screen first.
	 */
	public void setScreen(Screen s) { screen = s; if (s != null) s.init(this, 427, 240); }
	public void tick() {
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
		if (level != null) level.tick();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}
}
