// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.flag;
public class FeatureFlags {
	public static final FeatureFlagSet DEFAULT_FLAGS=new FeatureFlagSet();
}
