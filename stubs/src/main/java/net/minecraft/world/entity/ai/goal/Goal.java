package net.minecraft.world.entity.ai.goal;

// Stand-in for Minecraft's Goal: ticked while it can be used
public abstract class Goal {
	public abstract boolean canUse();

	public abstract void tick();
}
