// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.level.block.state;
import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.block.state.properties.*;
public class StateDefinition<O,S> {
	List<S> states;
	StateDefinition(List<S> s){states=s;}
	public S any(){return states.get(0);}
	public List<S> getPossibleStates(){return states;}
	public interface Factory<O,S> {S create(O owner,Map<Property<?>,Comparable<?>> values);}
	public static class Builder<O,S> {
		O owner;
		List<Property<?>> properties=new ArrayList<>();
		public Builder(O o){owner=o;}
		public Builder<O,S> add(Property<?>... p){properties.addAll(List.of(p));return this;}
		/**
		 * Ignores defaultState and keeps properties in the order added, whereas vanilla sorts them
		 * by name, so any() can differ.
		 */
		public StateDefinition<O,S> create(Function<O,S> defaultState,Factory<O,S> f){
			List<Map<Property<?>,Comparable<?>>> all=List.of(Map.of());
			for(Property<?> p : properties){
				List<Map<Property<?>,Comparable<?>>> next=new ArrayList<>();
				for(var m : all) for(Comparable<?> v : p.getPossibleValues()){var n=new HashMap<>(m);n.put(p,v);next.add(n);}
				all=next;
			}
			return new StateDefinition<>(all.stream().map(m->f.create(owner,m)).toList());
		}
	}
}
