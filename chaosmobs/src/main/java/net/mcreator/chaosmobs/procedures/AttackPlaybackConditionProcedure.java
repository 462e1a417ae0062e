/*
 * Reports whether the entity is a living entity whose swinging flag is set; null and non-living
 * entities give false.
 */
package net.mcreator.chaosmobs.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class AttackPlaybackConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity instanceof LivingEntity _livEnt && _livEnt.swinging;
	}
}
