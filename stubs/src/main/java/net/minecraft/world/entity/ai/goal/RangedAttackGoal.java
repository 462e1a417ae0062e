package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

// Stand-in for Minecraft's RangedAttackGoal: attacks the target every attackInterval ticks
public class RangedAttackGoal extends Goal {
	private final RangedAttackMob rangedAttackMob;
	private final Mob mob;
	private final int attackInterval;
	private int attackTime;

	public RangedAttackGoal(RangedAttackMob rangedAttackMob, double speedModifier, int attackInterval, float attackRadius) {
		this.rangedAttackMob = rangedAttackMob;
		this.mob = (Mob) rangedAttackMob;
		this.attackInterval = attackInterval;
		this.attackTime = attackInterval;
	}

	@Override
	public boolean canUse() {
		return mob.getTarget() != null;
	}

	@Override
	public void tick() {
		if (--attackTime <= 0) {
			attackTime = attackInterval;
			// Unlike Minecraft, there is no range or sight check, and power is always 1.
			rangedAttackMob.performRangedAttack(mob.getTarget(), 1.0F);
		}
	}
}
