// Stand-in for The One Probe (plain).
package mcjty.theoneprobe.api;
public interface ITheOneProbe {
	void registerProvider(IProbeInfoProvider provider);
	void registerElementFactory(IElementFactory factory);
}
