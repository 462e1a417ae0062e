package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;

// Stand-in for Minecraft's KeyframeAnimation: poses parts by interpolating between keyframes
public class KeyframeAnimation {
	private final AnimationDefinition definition;
	private final List<Entry> entries = new ArrayList<>();

	KeyframeAnimation(AnimationDefinition definition, ModelPart root) {
		this.definition = definition;
		Function<String, ModelPart> parts = root.createPartLookup();
		definition.boneAnimations().forEach((bone, channels) -> {
			ModelPart part = parts.apply(bone);
			if (part == null)
				throw new IllegalArgumentException("Cannot animate " + bone + ", which does not exist in model");
			channels.forEach(channel -> entries.add(new Entry(part, channel)));
		});
	}

	public void apply(AnimationState state, float ageInTicks, float speedMultiplier) {
		state.ifStarted(started -> this.apply((long) (started.getTimeInMillis(ageInTicks) * speedMultiplier), 1.0F));
	}

	public void applyWalk(float walkAnimationPos, float walkAnimationSpeed, float timeMultiplier, float speedMultiplier) {
		this.apply((long) (walkAnimationPos * 50.0F * timeMultiplier), Math.min(walkAnimationSpeed * speedMultiplier, 1.0F));
	}

	private void apply(long millis, float scale) {
		float seconds = millis / 1000.0F;
		if (definition.looping() && definition.lengthInSeconds() > 0)
			seconds %= definition.lengthInSeconds();
		for (Entry entry : entries) {
			Keyframe[] keyframes = entry.channel().keyframes();
			int next = 0;
			while (next < keyframes.length - 1 && keyframes[next].timestamp() < seconds)
				next++;
			Keyframe from = keyframes[Math.max(next - 1, 0)];
			Keyframe to = keyframes[next];
			float span = to.timestamp() - from.timestamp();
			float alpha = span > 0 ? Math.min(Math.max((seconds - from.timestamp()) / span, 0.0F), 1.0F) : 0.0F;
			// Each channel gets only its two bounding keyframes, scaled afterwards. Minecraft
			// passes the whole keyframe array to the interpolation.
			entry.channel().target().apply(entry.part(), to.interpolation().apply(from.target(), to.target(), alpha).mul(scale));
		}
	}

	private record Entry(ModelPart part, AnimationChannel channel) {
	}
}
