package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

// Stand-in for Minecraft's NearestAttackableTargetGoal: takes the nearest one within the follow range
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	private final Mob mob;
	private final Class<T> targetType;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this.mob = mob;
		this.targetType = targetType;
	}

	@Override
	public boolean canUse() {
		return mob.getTarget() == null;
	}

	@Override
	public void tick() {
		// Searches every tick and ignores mustSee, unlike Minecraft's random interval and
		// visibility check.
		mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(mob.getAttributeValue(Attributes.FOLLOW_RANGE)), target -> target.isAlive() && target != mob).stream()
				.min(Comparator.comparingDouble(target -> target.distanceToSqr(mob.position()))).ifPresent(mob::setTarget);
	}
}
