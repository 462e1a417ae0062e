package net.minecraft.client.animation;

import org.joml.Vector3f;

// Stand-in for Minecraft's Keyframe: a target value at a time, in seconds
public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
}
