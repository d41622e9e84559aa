// Stand-in for The One Probe (plain).
package mcjty.theoneprobe.api;
public interface IElement {
	void render(net.minecraft.client.gui.GuiGraphics graphics, int x, int y);
	int getWidth();
	int getHeight();
	void toBytes(net.minecraft.network.RegistryFriendlyByteBuf buf);
	net.minecraft.resources.ResourceLocation getID();
}
