// Stand-in for The One Probe (plain).
package mcjty.theoneprobe.api;
public interface IElementFactory {
	IElement createElement(net.minecraft.network.RegistryFriendlyByteBuf buf);
	net.minecraft.resources.ResourceLocation getId();
}
