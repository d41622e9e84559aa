// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.level.storage;
public class LevelResource {
	String id;
	public LevelResource(String id){this.id=id;}
	public String getId(){return id;}
}
