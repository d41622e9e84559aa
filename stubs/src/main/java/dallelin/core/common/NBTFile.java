// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common;

import java.io.File;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import org.slf4j.Logger;

public final class NBTFile
{
	public static void write(CompoundTag tag, File file, Logger logger)
	{
		try { NbtIo.writeCompressed(tag, file.toPath()); }
		catch (Exception e) { logger.error("Could not write NBT file " + file, e); }
	}

	public static CompoundTag read(File file, Logger logger)
	{
		try { return NbtIo.readCompressed(file.toPath(), NbtAccounter.unlimitedHeap()); }
		catch (Exception e) { logger.error("Could not read NBT file " + file, e); return new CompoundTag(); }
	}
}
