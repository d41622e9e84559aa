// Stand-in for The One Probe (plain).
package mcjty.theoneprobe.api;
public interface IProbeHitData {
	net.minecraft.core.BlockPos getPos();
}
