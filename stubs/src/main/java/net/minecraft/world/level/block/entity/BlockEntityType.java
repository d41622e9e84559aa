// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.level.block.entity;
import com.mojang.datafixers.types.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
public class BlockEntityType<T extends BlockEntity> {
	public interface BlockEntitySupplier<T extends BlockEntity> {T create(BlockPos p,BlockState s);}
	public static final class Builder<T extends BlockEntity> {
		/**
		 * Discards the factory and the valid blocks, both of which vanilla's type keeps.
		 */
		public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> f,Block... valid){return new Builder<>();}
		public BlockEntityType<T> build(Type<?> dataType){return new BlockEntityType<>();}
	}
}
