package com.mojang.blaze3d.vertex;

// Stand-in for Blaze3D's VertexConsumer: the stand-in draws no vertices
public interface VertexConsumer {
}
