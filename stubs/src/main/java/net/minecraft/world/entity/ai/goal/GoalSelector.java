package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

// Stand-in for Minecraft's GoalSelector: ticks each usable goal, highest priority first
public class GoalSelector {
	private final List<WrappedGoal> goals = new ArrayList<>();

	public void addGoal(int priority, Goal goal) {
		goals.add(new WrappedGoal(priority, goal));
		goals.sort(Comparator.comparingInt(WrappedGoal::priority));
	}

	/**
	 * With no flag conflicts, every usable goal ticks, unlike Minecraft.
	 */
	public void tick() {
		for (WrappedGoal goal : goals)
			if (goal.goal().canUse())
				goal.goal().tick();
	}

	private record WrappedGoal(int priority, Goal goal) {
	}
}
