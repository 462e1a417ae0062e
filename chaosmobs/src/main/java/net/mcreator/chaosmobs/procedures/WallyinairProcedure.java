/*
 * Returns true when the horizontal speed is exactly zero. Vertical motion is ignored, so a mob
 * falling straight down still counts.
 */
package net.mcreator.chaosmobs.procedures;

import net.minecraft.world.entity.Entity;

public class WallyinairProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((Math.hypot(entity.getDeltaMovement().x(), entity.getDeltaMovement().z())) == 0);
	}
}
