package net.minecraft.client.animation;

import org.joml.Vector3f;

import net.minecraft.client.model.geom.ModelPart;

// Stand-in for Minecraft's AnimationChannel: keyframes for one property of one bone
public record AnimationChannel(Target target, Keyframe... keyframes) {
	public interface Target {
		void apply(ModelPart part, Vector3f value);
	}

	public interface Interpolation {
		Vector3f apply(Vector3f from, Vector3f to, float alpha);
	}

	public static class Targets {
		public static final Target ROTATION = ModelPart::rotateBy;
	}

	public static class Interpolations {
		public static final Interpolation LINEAR = (from, to, alpha) -> from.lerp(to, alpha, new Vector3f());
	}
}
