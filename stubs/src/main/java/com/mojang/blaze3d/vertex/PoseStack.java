package com.mojang.blaze3d.vertex;

// Stand-in for Blaze3D's PoseStack: the stand-in draws no vertices, so there is no pose to keep
public class PoseStack {
}
