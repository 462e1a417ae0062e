/*
 * True only for a SentryEntity whose synced attack selector is 1. Null or any other entity gives
 * false, because the fallback 0 never matches.
 */
package net.mcreator.chaosmobs.procedures;

import net.mcreator.chaosmobs.entity.SentryEntity;
import net.minecraft.world.entity.Entity;

public class SentryAttack1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof SentryEntity _datEntI ? _datEntI.getEntityData().get(SentryEntity.DATA_attackselector) : 0) == 1;
	}
}
