package dallelin.enderchests.common.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Objects;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

/**
 * The network a chest, bag or their item links to: the owner id ("all" for public, "#team" for a
 * team, else a player's UUID), the three-digit code, and the avatar item of a personal chest.
 */
public record EnderNetwork(String id, String code, ItemStack stack)
{
	public static final EnderNetwork DEFAULT = new EnderNetwork("all", "000", ItemStack.EMPTY);

	public static final Codec<EnderNetwork> CODEC = RecordCodecBuilder.create(instance -> instance.group(
		Codec.STRING.fieldOf("id").forGetter(EnderNetwork::id),
		Codec.STRING.fieldOf("code").forGetter(EnderNetwork::code),
		ItemStack.OPTIONAL_CODEC.fieldOf("stack").forGetter(EnderNetwork::stack)
	).apply(instance, EnderNetwork::new));

	public static final StreamCodec<RegistryFriendlyByteBuf, EnderNetwork> STREAM_CODEC = StreamCodec.composite(
		ByteBufCodecs.STRING_UTF8, EnderNetwork::id,
		ByteBufCodecs.STRING_UTF8, EnderNetwork::code,
		ItemStack.OPTIONAL_STREAM_CODEC, EnderNetwork::stack,
		EnderNetwork::new
	);

	/**
	 * ItemStack has no equality of its own, so the avatar is compared by item and components;
	 * stacks carrying equal networks then still stack.
	 */
	@Override
	public boolean equals(Object object)
	{
		return object instanceof EnderNetwork other && id.equals(other.id) && code.equals(other.code) && ItemStack.isSameItemSameComponents(stack, other.stack);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(id, code, ItemStack.hashItemAndComponents(stack));
	}
}
