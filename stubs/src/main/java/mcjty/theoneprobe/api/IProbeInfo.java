// Stand-in for The One Probe (plain).
package mcjty.theoneprobe.api;
public interface IProbeInfo {
	IProbeInfo element(IElement element);
}
