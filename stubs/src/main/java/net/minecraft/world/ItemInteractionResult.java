// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world;
public enum ItemInteractionResult {
	/**
	 * Lacks Minecraft's CONSUME_PARTIAL and SKIP_DEFAULT_BLOCK_INTERACTION.
	 */
	SUCCESS,CONSUME,FAIL,PASS_TO_DEFAULT_BLOCK_INTERACTION;
	public boolean consumesAction(){return result().consumesAction();}
	public InteractionResult result(){return switch (this){case SUCCESS->InteractionResult.SUCCESS;case CONSUME->InteractionResult.CONSUME;case FAIL->InteractionResult.FAIL;default->InteractionResult.PASS;};}
}
