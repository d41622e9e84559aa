// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.scores;
public class PlayerTeam {
	String name;
	public PlayerTeam(Scoreboard s,String name){this.name=name;}
	public String getName(){return name;}
}
