// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.item.component;
import com.mojang.serialization.*;
import net.minecraft.nbt.*;
public final class CustomData {
	public static final CustomData EMPTY=new CustomData(new CompoundTag());
	/**
	 * Only compound tags decode here, while Minecraft also accepts SNBT strings.
	 */
	public static final Codec<CustomData> CODEC=CompoundTag.CODEC.xmap(CustomData::new,c->c.tag);
	CompoundTag tag;
	CustomData(CompoundTag t){tag=t;}
	public static CustomData of(CompoundTag t){return new CustomData(t.copy());}
	public boolean isEmpty(){return tag.isEmpty();}
	public CompoundTag copyTag(){return tag.copy();}
	public boolean equals(Object o){return o instanceof CustomData c && tag.equals(c.tag);}
	public int hashCode(){return tag.hashCode();}
}
