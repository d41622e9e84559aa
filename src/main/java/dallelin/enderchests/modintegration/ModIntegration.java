/*
 * Bridges to optional mods by calling static methods on integration classes looked up by name at
 * run time, so those classes, and the mod APIs they import, are loaded only when wanted.
 * Capability registration goes to the Curios class when the config enables it, and init ends by
 * sending TheOneProbe comms if that mod is present.
 */
package dallelin.enderchests.modintegration;

import net.neoforged.fml.ModList;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

import dallelin.enderchests.Configs;
import dallelin.enderchests.EnderChests;

public final class ModIntegration
{
	public static final ModIntegration INSTANCE = new ModIntegration();
	private static final String BASE = "dallelin.enderchests.modintegration."; // NOSONAR
	private static final ClassLoader LOADER = EnderChests.class.getClassLoader();

	public void initCapabilities(final RegisterCapabilitiesEvent event)
	{
		if (Configs.INTEGRATION.enableCurios.get()) this.load("curios.Curios_Active", "init", event);
	}

	public void init()
	{
		this.loadAPIs();
		this.sendComms();
	}

	private void loadAPIs()
	{
	}

	private void load(final String name, final String method)
	{
		this.load(name, method, new Object[0]);
	}

	private void load(final String name, final String method, final Object... args)
	{
		Class<?>[] classes = new Class[args.length];
		// The target method is looked up by the arguments' runtime classes, and getMethod needs
		// exact parameter types, so the target must declare exactly those classes.
		for (int index = 0; index < args.length; index++) classes[index] = args[index].getClass();

		try
		{
			// Any failure is swallowed, whether the class or method is missing or the call itself
			// throws, so an absent mod leaves the game running.
			LOADER.loadClass(BASE + name).getMethod(method, classes).invoke(null, args);
		}
		catch (Throwable e) {}
	}

	private void loadAPI(final String name)
	{
		try
		{
			LOADER.loadClass(BASE + name).getMethod("init").invoke(null);
		}
		catch (Throwable e) {}
	}

	private void sendComms()
	{
		if (ModList.get().isLoaded("theoneprobe"))
			this.sendIsolatedComms("theoneprobe.TheOneProbe_Active");
	}

	private void sendIsolatedComms(final String name)
	{
		try
		{
			LOADER.loadClass(BASE + name).getMethod("sendComms").invoke(null);
		}
		catch (Throwable e) {}
	}
}
