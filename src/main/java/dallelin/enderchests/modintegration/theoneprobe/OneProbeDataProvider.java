/*
 * Supplies TheOneProbe with an ender chest info element. On the server, addProbeInfo wraps the
 * chest's tile entity in an element, and its toBytes packs the HUD info into an NBT tag under
 * "basic". On the client, the factory rebuilds an element from that tag, unpacking it once into
 * text lines that render, getWidth and getHeight then use. Both sides tie the element to the
 * factory through the shared ELEMENT_ID.
 */
package dallelin.enderchests.modintegration.theoneprobe;

import java.util.ArrayList;
import java.util.List;

import mcjty.theoneprobe.api.IElement;
import mcjty.theoneprobe.api.IElementFactory;
import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ProbeMode;
import mcjty.theoneprobe.apiimpl.client.ElementTextRender;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import dallelin.enderchests.EnderChests;
import dallelin.enderchests.common.block.BlockEnderChest;
import dallelin.enderchests.common.misc.ChestInfoHelper;
import dallelin.enderchests.common.tileentity.TileEntityEnderChest;

public final class OneProbeDataProvider implements IProbeInfoProvider
{
	static final OneProbeDataProvider INSTANCE = new OneProbeDataProvider();
	private static final ResourceLocation INFO_PROVIDER_ID = EnderChests.RESOURCE.apply("default");
	private static final ResourceLocation ELEMENT_ID = EnderChests.RESOURCE.apply("element");

	@Override public ResourceLocation getID() { return INFO_PROVIDER_ID; }

	@Override
	public void addProbeInfo(ProbeMode mode, IProbeInfo probeInfo, Player player, Level world, BlockState blockState, IProbeHitData data)
	{
		if (blockState.getBlock() instanceof BlockEnderChest)
		{
			// Adds an element only when the block is an ender chest and its position holds the
			// matching tile entity; any mode other than normal asks for details.
			if (world.getBlockEntity(data.getPos()) instanceof TileEntityEnderChest tile)
				probeInfo.element(new ElementChestInfo(tile, !mode.equals(ProbeMode.NORMAL)));
		}
	}

	static class ElementFactoryChestInfo implements IElementFactory
	{
		@Override
		public IElement createElement(RegistryFriendlyByteBuf buffer)
		{
			// Reads the tag written by toBytes and rebuilds the lines with the buffer's
			// registries.
			return new ElementChestInfo(buffer.readNbt(), buffer.registryAccess());
		}

		@Override public ResourceLocation getId() { return ELEMENT_ID; }
	}

	private static class ElementChestInfo implements IElement
	{
		/**
		 * Set only on the server-side element; the client-side one gets data instead.
		 */
		private TileEntityEnderChest chest;
		private CompoundTag data;
		/**
		 * Filled only by the client constructor; it stays empty on the server element.
		 */
		private final List<Component> lines = new ArrayList<>();

		private ElementChestInfo(TileEntityEnderChest chest, boolean showDetails)
		{
			this.chest = chest;
		}

		private ElementChestInfo(CompoundTag data, HolderLookup.Provider provider)
		{
			// Null or empty received data yields an element with no lines, so nothing is drawn.
			if (data == null || data.isEmpty())
				this.data = new CompoundTag();
			else
			{
				this.data = data;
				if (data.contains("basic"))
					ChestInfoHelper.unpackHUDInfo(this.lines, data.getList("basic", Tag.TAG_STRING), provider);
			}
		}

		@Override
		public void render(GuiGraphics graphics, int x, int y)
		{
			// Every line but the last is drawn at x, and the last at x+10, each 10 pixels below
			// the one before. With 3 lines, indent is 2, so counters 0 and 1 stay at x and counter
			// 2 shifts right.
			int indent = this.lines.size() - 1;
			int counter = 0;

			for(Component line : this.lines)
			{
				ElementTextRender.render(line, graphics, (counter < indent ? x : x+10), y);
				y += 10;
				counter++;
			}
		}

		@Override
		public int getWidth()
		{
			// The widest line decides the width; no lines gives 0.
			int width = 0;
			for(Component line : this.lines)
				width = Math.max(width, ElementTextRender.getWidth(line));

			return width;
		}

		/**
		 * 10 pixels per line: 3 lines give 10 + 2*10 = 30, and no lines give 0.
		 */
		@Override public int getHeight() { return 10 + (this.lines.size() - 1) * 10; }

		@Override
		public void toBytes(RegistryFriendlyByteBuf buffer)
		{
			// Packs the info on the first send, using the buffer's registries; later calls reuse
			// the same tag.
			if (this.data == null && this.chest != null)
			{
				this.data = new CompoundTag();
				this.data.put("basic", ChestInfoHelper.packHUDBasic(this.chest, buffer.registryAccess()));
			}

			if (this.data != null)
				buffer.writeNbt(this.data);
		}

		@Override public ResourceLocation getID() { return ELEMENT_ID; }
	}
}
