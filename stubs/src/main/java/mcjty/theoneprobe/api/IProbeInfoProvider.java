// Stand-in for The One Probe (plain).
package mcjty.theoneprobe.api;
public interface IProbeInfoProvider {
	net.minecraft.resources.ResourceLocation getID();
	void addProbeInfo(ProbeMode mode, IProbeInfo info, net.minecraft.world.entity.player.Player player, net.minecraft.world.level.Level level, net.minecraft.world.level.block.state.BlockState state, IProbeHitData data);
}
