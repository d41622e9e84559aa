// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.level.block.state.properties;
import java.util.*;
public class BooleanProperty extends Property<Boolean> {
	protected BooleanProperty(String n){super(n,List.of(true,false));}
	public String getName(Boolean v){return v.toString();}
	public static BooleanProperty create(String n){return new BooleanProperty(n);}
}
