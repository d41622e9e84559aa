// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.level.block.state.properties;
import java.util.*;
public abstract class Property<T extends Comparable<T>> {
	String name;
	List<T> values;
	protected Property(String n,List<T> v){name=n;values=v;}
	public String getName(){return name;}
	public abstract String getName(T v);
	public Collection<T> getPossibleValues(){return values;}
	/**
	 * Gives only the name here, while Minecraft's toString also lists the value class and the
	 * possible values.
	 */
	public String toString(){return name;}
}
