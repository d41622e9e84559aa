// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.client.player;
import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
public class LocalPlayer extends Player {
	/**
	 * Not in Minecraft; slot clicks are applied to it.
	 */
	public ServerPlayer serverTwin;
	public LocalPlayer(ClientLevel level, GameProfile profile) { super(level, BlockPos.ZERO, 0, profile); }
}
