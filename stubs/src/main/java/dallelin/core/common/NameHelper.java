// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class NameHelper
{
	public static String getDisplayNameFor(String id)
	{
		if (NameCache.NAMES.containsKey(id)) return NameCache.NAMES.get(id);
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (server != null) for (ServerPlayer player : server.getPlayerList().getPlayers()) if (player.getUUID().toString().equals(id)) return player.getGameProfile().getName();
		return id;
	}
}
