package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

// Stand-in for Minecraft's RangedAttackMob: what RangedAttackGoal calls
public interface RangedAttackMob {
	void performRangedAttack(LivingEntity target, float velocity);
}
