// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.inventory;
public abstract class DataSlot {
	public abstract int get();
	public abstract void set(int v);
	public static DataSlot standalone(){return new DataSlot(){int v;public int get(){return v;} public void set(int x){v=x;}};}
}
