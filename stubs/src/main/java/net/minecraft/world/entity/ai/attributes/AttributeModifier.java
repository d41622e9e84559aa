// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.entity.ai.attributes;
public record AttributeModifier(net.minecraft.resources.ResourceLocation id, double amount, AttributeModifier.Operation operation) {
	/**
	 * Lacks Minecraft's two multiply operations.
	 */
	public enum Operation { ADD_VALUE }
}
