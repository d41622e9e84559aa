/*
 * Hands The One Probe a callback through inter-mod messaging, which registers this mod's data
 * provider and chest-info element factory when the probe runs it.
 */
package dallelin.enderchests.modintegration.theoneprobe;

import java.util.function.Function;

import mcjty.theoneprobe.api.ITheOneProbe;

import net.neoforged.fml.InterModComms;

/**
 * Loaded by reflection only when The One Probe is present.
 */
public class TheOneProbe_Active
{
	public static void sendComms()
	{
		InterModComms.sendTo("theoneprobe", "getTheOneProbe", () -> (Function<ITheOneProbe, Void>) probe ->
		{
			probe.registerProvider(OneProbeDataProvider.INSTANCE);
			probe.registerElementFactory(new OneProbeDataProvider.ElementFactoryChestInfo());
			// The probe ignores the function's Void result, so null is enough.
			return null;
		});
	}
}
