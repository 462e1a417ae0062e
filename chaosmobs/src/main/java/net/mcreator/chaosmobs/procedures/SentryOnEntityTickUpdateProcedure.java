/*
 * Drives a targeting mob each tick: it pulls the mob toward a point three blocks below its target,
 * turns it toward the target, and counts ticks in a persistent "Sentry1" counter that triggers
 * thunder weather, a fixed day time and the SentryEntity laser flag at set thresholds. Losing the
 * target resets the counter to zero.
 */
package net.mcreator.chaosmobs.procedures;

import net.mcreator.chaosmobs.entity.SentryEntity;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class SentryOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The target is looked up again for each use. It is only read after this null check, so
		// the later getX/getY/getZ calls cannot hit a null target within this call.
		if ((entity instanceof Mob _entGetTarget1 ? _entGetTarget1.getTarget() : null) != null) {
			// The velocity is 0.2 of the gap on each axis, so the mob slows as it closes in. For
			// example, a target at y 70 and a mob at y 60 give a vertical speed of 0.2 × (70 − 63)
			// = 1.4. The mob settles three blocks below the target.
			entity.setDeltaMovement(new Vec3(0.2 * (((entity instanceof Mob _entGetTarget2 ? _entGetTarget2.getTarget() : null).getX() - entity.getX())),
					0.2 * (((entity instanceof Mob _entGetTarget3 ? _entGetTarget3.getTarget() : null).getY() - (entity.getY() + 3))),
					0.2 * (((entity instanceof Mob _entGetTarget4 ? _entGetTarget4.getTarget() : null).getZ() - entity.getZ()))));
			// The look point uses the passed-in y instead of the target's height, so only the
			// horizontal heading follows the target.
			entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _entGetTarget5 ? _entGetTarget5.getTarget() : null).getX(), y,
					(entity instanceof Mob _entGetTarget6 ? _entGetTarget6.getTarget() : null).getZ()));
			// The counter is stored in persistent NBT, so it survives a save and reload. A missing
			// key reads as 0.
			entity.getPersistentData().putDouble("Sentry1", (entity.getPersistentData().getDoubleOr("Sentry1", 0.0) + 1));
			// This check passes on every tick from 30 until the reset, so the command and the time
			// change are repeated on each of those ticks, not done once.
			if (entity.getPersistentData().getDoubleOr("Sentry1", 0.0) >= 30) {
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
									.withSuppressedOutput(),
							"weather thunder");
				if (world instanceof ServerLevel _level)
					_level.setDayTime(18000);
			}
			if (entity.getPersistentData().getDoubleOr("Sentry1", 0.0) >= 100) {
				if (entity instanceof SentryEntity _datEntSetL) {
					_datEntSetL.getEntityData().set(SentryEntity.DATA_laser, true);
				}
			}
			// At 165 the flag has just been set true above, and here it is cleared in the same
			// call. The counter then restarts, which gives a 165-tick cycle.
			if (entity.getPersistentData().getDoubleOr("Sentry1", 0.0) >= 165) {
				if (entity instanceof SentryEntity _datEntSetL) {
					_datEntSetL.getEntityData().set(SentryEntity.DATA_laser, false);
				}
				entity.getPersistentData().putDouble("Sentry1", 0);
			}
		} else {
			// The counter is reset here, but the laser flag is left as it is.
			entity.getPersistentData().putDouble("Sentry1", 0);
		}
	}
}
