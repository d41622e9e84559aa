/*
 * Enum of GUI textures, each holding a default path and a vanilla-styled path under textures/gui.
 * get() reads the linked config value on every call, so a style change takes effect without
 * rebuilding anything.
 */
package dallelin.enderchests.client.gui;

import net.minecraft.resources.ResourceLocation;

import dallelin.core.common.setup.ConfigObject;
import dallelin.enderchests.Configs;
import dallelin.enderchests.EnderChests;

public enum Textures
{
	ENDERCHEST			("enderchest.png",		Configs.GUI_STYLE.enderchest);

	private final ResourceLocation normal;
	private final ResourceLocation vanilla;
	private final ConfigObject<Configs.Menu_GUI.STYLE> config;

	Textures(String file, ConfigObject<Configs.Menu_GUI.STYLE> config)
	{
		this.normal = EnderChests.RESOURCE.apply("textures/gui/" + file);
		this.vanilla = EnderChests.RESOURCE.apply("textures/gui/vanilla/" + file);
		this.config = config;
	}

	public ResourceLocation get()
	{
		if (this.config.get() == Configs.Menu_GUI.STYLE.VANILLA) return this.vanilla;

		return this.normal;
	}
}
