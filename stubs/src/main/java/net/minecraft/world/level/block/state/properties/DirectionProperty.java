// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.level.block.state.properties;
import java.util.*;
import net.minecraft.core.*;
public class DirectionProperty extends Property<Direction> {
	protected DirectionProperty(String n,List<Direction> v){super(n,v);}
	public String getName(Direction v){return v.name().toLowerCase(Locale.ROOT);}
	public static DirectionProperty create(String n,Direction... v){return new DirectionProperty(n,List.of(v));}
}
