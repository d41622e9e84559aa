// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
public class BlockState {
	Block owner;
	Map<Property<?>,Comparable<?>> values;
	public BlockState(Block b,Map<Property<?>,Comparable<?>> v){owner=b;values=v;}
	public Block getBlock(){return owner;}
	public boolean is(Block b){return owner == b;}
	public boolean isAir(){return owner == Blocks.AIR;}
	public Map<Property<?>,Comparable<?>> getValues(){return values;}
	public boolean hasProperty(Property<?> p){return values.containsKey(p);}
	public <T extends Comparable<T>> T getValue(Property<T> p){if(!hasProperty(p)) throw new IllegalArgumentException("No property " + p + " in " + owner);return (T) values.get(p);}
	public <T extends Comparable<T>,V extends T> BlockState setValue(Property<T> p,V v){
		var m=new HashMap<>(values);
		m.put(p,v);
		return owner.getStateDefinition().getPossibleStates().stream().filter(s->s.values.equals(m)).findFirst().orElseThrow(()->new IllegalArgumentException("Cannot set " + p + " to " + v));
	}
}
