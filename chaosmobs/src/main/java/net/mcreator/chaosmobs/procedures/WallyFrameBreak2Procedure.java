/*
 * Returns true only when the entity is a WallyWestEntity whose attack selector is 2. Any other
 * entity reads as 0.
 */
package net.mcreator.chaosmobs.procedures;

import net.mcreator.chaosmobs.entity.WallyWestEntity;
import net.minecraft.world.entity.Entity;

public class WallyFrameBreak2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof WallyWestEntity _datEntI ? _datEntI.getEntityData().get(WallyWestEntity.DATA_attackselector) : 0) == 2;
	}
}
