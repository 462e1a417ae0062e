package net.minecraft.world.entity;

import java.util.function.Consumer;

// Stand-in for Minecraft's AnimationState: the tick an animation started at, or none
public class AnimationState {
	private int startTick = Integer.MIN_VALUE;

	public void animateWhen(boolean condition, int tickCount) {
		if (!condition)
			this.startTick = Integer.MIN_VALUE;
		else if (!this.isStarted())
			this.startTick = tickCount;
	}

	public boolean isStarted() {
		return this.startTick > Integer.MIN_VALUE;
	}

	public void ifStarted(Consumer<AnimationState> action) {
		if (this.isStarted())
			action.accept(this);
	}

	public float getTimeInMillis(float ageInTicks) {
		return (ageInTicks - this.startTick) * 50.0F;
	}
}
