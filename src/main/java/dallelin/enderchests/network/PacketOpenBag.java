/*
 * Carries a client request naming where a bag sits and which openable type it must be, sent as a
 * UTF-8 string followed by one byte.
 */
package dallelin.enderchests.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

import dallelin.enderchests.EnderChests;
import dallelin.enderchests.common.item.IOpenable;

public record PacketOpenBag(String location, IOpenable.Type itype) implements CustomPacketPayload
{
	public static final CustomPacketPayload.Type<PacketOpenBag> ID = new CustomPacketPayload.Type<>(EnderChests.RESOURCE.apply("open_bag"));
	public static final StreamCodec<RegistryFriendlyByteBuf,PacketOpenBag> CODEC = StreamCodec.composite(
		ByteBufCodecs.STRING_UTF8, PacketOpenBag::location, 
		ByteBufCodecs.BYTE, p -> (byte) p.itype().ordinal(),
		(s,i) -> new PacketOpenBag(s, IOpenable.Type.values()[i.byteValue()])
	);

	@Override
	public Type<PacketOpenBag> type()
	{
		return ID;
	}
}
