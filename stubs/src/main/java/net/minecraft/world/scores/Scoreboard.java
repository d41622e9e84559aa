// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.scores;
import java.util.*;
public class Scoreboard {
	Map<String,PlayerTeam> teams=new HashMap<>(),teamsByPlayer=new HashMap<>();
	/**
	 * Returns the existing team for a reused name, whereas vanilla throws.
	 */
	public PlayerTeam addPlayerTeam(String name){return teams.computeIfAbsent(name,n->new PlayerTeam(this,n));}
	public boolean addPlayerToTeam(String player,PlayerTeam t){teamsByPlayer.put(player,t);return true;}
	public PlayerTeam getPlayersTeam(String player){return teamsByPlayer.get(player);}
}
