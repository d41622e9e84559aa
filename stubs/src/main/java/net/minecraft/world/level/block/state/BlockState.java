// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
public class BlockState {
	Block owner;
	Map<Property<?>,Comparable<?>> values;
	public BlockState(Block b,Map<Property<?>,Comparable<?>> v){owner=b;values=v;}
	public Block getBlock(){return owner;}
	public boolean is(Block b){return owner == b;}
	/**
	 * Only Blocks.AIR counts here, whereas vanilla also treats cave air and void air as air.
	 */
	public boolean isAir(){return owner == Blocks.AIR;}
	public VoxelShape getShape(BlockGetter l,BlockPos p,CollisionContext c){return owner.getShape(this,l,p,c);}
	public InteractionResult useWithoutItem(Level l,Player pl,BlockHitResult h){return owner.useWithoutItem(this,l,h.getBlockPos(),pl,h);}
	public ItemInteractionResult useItemOn(ItemStack i,Level l,Player pl,InteractionHand hand,BlockHitResult h){return owner.useItemOn(i,this,l,h.getBlockPos(),pl,hand,h);}
	public boolean triggerEvent(Level l,BlockPos p,int id,int param){return owner.triggerEvent(this,l,p,id,param);}
	public boolean hasAnalogOutputSignal(){return owner.hasAnalogOutputSignal(this);}
	public int getAnalogOutputSignal(Level l,BlockPos p){return owner.getAnalogOutputSignal(this,l,p);}
	public Map<Property<?>,Comparable<?>> getValues(){return values;}
	public boolean hasProperty(Property<?> p){return values.containsKey(p);}
	public <T extends Comparable<T>> T getValue(Property<T> p){if(!hasProperty(p)) throw new IllegalArgumentException("No property " + p + " in " + owner);return (T) values.get(p);}
	public <T extends Comparable<T>,V extends T> BlockState setValue(Property<T> p,V v){
		var m=new HashMap<>(values);
		m.put(p,v);
		return owner.getStateDefinition().getPossibleStates().stream().filter(s->s.values.equals(m)).findFirst().orElseThrow(()->new IllegalArgumentException("Cannot set " + p + " to " + v));
	}
}
