/*
 * Returns true while a living entity is swinging and its attack selector is 0. Because non-Wally
 * entities read the selector as 0, the swing alone decides for them.
 */
package net.mcreator.chaosmobs.procedures;

import net.mcreator.chaosmobs.entity.WallyWestEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class WallyWestPlaybackConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof LivingEntity _livEnt ? _livEnt.swinging : false)
				&& (entity instanceof WallyWestEntity _datEntI ? _datEntI.getEntityData().get(WallyWestEntity.DATA_attackselector) : 0) == 0);
	}
}
