// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
	private final RegistryAccess r;
	public RegistryFriendlyByteBuf(ByteBuf source, RegistryAccess registryAccess) { super(source); r = registryAccess; }
	public RegistryAccess registryAccess() { return r; }
}
