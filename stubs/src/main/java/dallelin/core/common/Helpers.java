// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class Helpers
{
	public static String getPlayerTeamID(Player player) { var team = player.getTeam(); return team == null ? null : team.getName(); }

	public static void giveItem(Player player, ItemStack stack) { if (!player.getInventory().add(stack)) player.drop(stack, false); }

	public static void syncTile(BlockEntity tile)
	{
		tile.setChanged();
		if (tile.getLevel() != null) tile.getLevel().sendBlockUpdated(tile.getBlockPos(), tile.getBlockState(), tile.getBlockState(), 3);
	}

	public static int getSubShapeHit(Player player, BlockPos pos, VoxelShape[] shapes)
	{
		Vec3 from = player.getEyePosition(), to = from.add(player.getViewVector(1F).scale(player.blockInteractionRange()));
		int best = -1;
		double bestDist = Double.MAX_VALUE;
		for (int i = 0; i < shapes.length; i++)
		{
			BlockHitResult hit = shapes[i].clip(from, to, pos);
			if (hit != null && hit.getLocation().distanceToSqr(from) < bestDist) { bestDist = hit.getLocation().distanceToSqr(from); best = i; }
		}
		return best;
	}
}
