package net.minecraft.world.entity.ai.goal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

// Stand-in for Minecraft's MeleeAttackGoal: walks at the target and hits it once a second in reach
public class MeleeAttackGoal extends Goal {
	protected final Mob mob;
	private final double speedModifier;
	private int ticksUntilNextAttack;

	public MeleeAttackGoal(Mob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.mob = mob;
		this.speedModifier = speedModifier;
	}

	@Override
	public boolean canUse() {
		return mob.getTarget() != null;
	}

	@Override
	public void tick() {
		LivingEntity target = mob.getTarget();
		ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
		if (mob.getBoundingBox().inflate(0.8283, 0.0, 0.8283).intersects(target.getBoundingBox())) {
			if (ticksUntilNextAttack == 0 && mob.level() instanceof ServerLevel level) {
				ticksUntilNextAttack = 20;
				mob.swing();
				mob.doHurtTarget(level, target);
			}
		} else {
			// Steers by setting velocity toward the target, without Minecraft's pathfinding or
			// line-of-sight check.
			mob.setDeltaMovement(target.position().subtract(mob.position()).normalize().scale(speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)));
		}
	}
}
