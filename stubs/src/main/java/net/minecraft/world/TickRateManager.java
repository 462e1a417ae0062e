package net.minecraft.world;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

// Stand-in for Minecraft's TickRateManager, shared by server and client: freezing and sprints
public class TickRateManager {
	private boolean frozen;
	private int remainingSprintTicks;

	public boolean isFrozen() {
		return frozen;
	}

	public void setFrozen(boolean frozen) {
		this.frozen = frozen;
	}

	public boolean isEntityFrozen(Entity entity) {
		// Unlike Minecraft, stepping and player passengers don't unfreeze entities here.
		return frozen && !(entity instanceof Player);
	}

	public void requestGameToSprint(int ticks) {
		this.remainingSprintTicks = ticks;
	}

	public boolean checkShouldSprintThisTick() {
		return remainingSprintTicks-- > 0;
	}
}
