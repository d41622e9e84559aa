// Stand-in for Minecraft 1.21.1 (plain).
package com.mojang.blaze3d.vertex;
public interface VertexConsumer {}
