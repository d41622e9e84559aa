// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.server.players;
import java.util.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
public class PlayerList {
	MinecraftServer server;
	public PlayerList(MinecraftServer s){server=s;}
	/**
	 * Players are gathered from the levels, not from a join list.
	 */
	public List<ServerPlayer> getPlayers(){return server.levels.values().stream().flatMap(l->l.players().stream()).filter(p->p instanceof ServerPlayer).map(p->(ServerPlayer) p).toList();}
}
