/*
 * Each call drains a target's health twice, first as a wither-type damage event and then by
 * lowering its health directly. Non-player entities lose 10 per step and players lose 0.1.
 */
package net.mcreator.chaosmobs.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class AdvancedWitherOnEffectActiveTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The second getHealth read sees whatever health is left after hurt. So a mob at 30 health
		// is hurt for 20 and then set to its remaining health minus 10.
		if (!(entity instanceof Player) && !(entity instanceof ServerPlayer)) {
			entity.hurt(new DamageSource(world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.WITHER)),
					(float) ((entity instanceof LivingEntity livingEntity ? livingEntity.getHealth() : -1.0F) - 10));
			if (entity instanceof LivingEntity livingEntity)
				livingEntity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1.0F) - 10));
		} else {
			entity.hurt(new DamageSource(world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.WITHER)),
					(float) ((entity instanceof LivingEntity livingEntity ? livingEntity.getHealth() : -1.0F) - 0.1));
			if (entity instanceof LivingEntity livingEntity)
				livingEntity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1.0F) - 0.1));
		}
	}
}
