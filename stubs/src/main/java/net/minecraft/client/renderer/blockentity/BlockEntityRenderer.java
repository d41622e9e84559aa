// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.client.renderer.blockentity;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
public interface BlockEntityRenderer<T extends BlockEntity> { void render(T be, float pt, PoseStack ps, MultiBufferSource b, int light, int overlay); }
