/*
 * Handles incoming damage by checking which entity caused it. For a WallyWestEntity,
 * TheDoctorEntity or SentryEntity source, a target outside three exempt tags has its health set to
 * zero and its max health cancelled by a permanent total multiplier of -1. It is then discarded on
 * the server. The Wally West and Sentry sources also get a random synced attack selector, which a
 * queued task resets to 0. SentryAttack1Procedure and SentryAttack2Procedure read the Sentry
 * selector. The Sentry branch also gives non-player targets a fresh UUID, clears effects and
 * empties a player's inventory.
 */
package net.mcreator.chaosmobs.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.chaosmobs.ChaosMobsMod;
import net.mcreator.chaosmobs.entity.SentryEntity;
import net.mcreator.chaosmobs.entity.TheDoctorEntity;
import net.mcreator.chaosmobs.entity.WallyWestEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class AttackhandlerProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		if (event.getEntity() != null) {
			// getSource().getEntity() is null for damage with no causing entity, and execute then
			// returns at once.
			execute(event, event.getEntity().level(), event.getEntity(), event.getSource().getEntity());
		}
	}

	/**
	 * Overload for callers that have no event; it passes null, and the body never reads the event.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (sourceentity instanceof WallyWestEntity) {
			if (sourceentity instanceof WallyWestEntity _datEntSetI)
				_datEntSetI.getEntityData().set(WallyWestEntity.DATA_attackselector, Mth.nextInt(RandomSource.create(), 1, 4));
			ChaosMobsMod.queueServerWork(10, () -> {
				if (sourceentity instanceof WallyWestEntity _datEntSetI)
					_datEntSetI.getEntityData().set(WallyWestEntity.DATA_attackselector, (int) (0));
			});
			// Only a target whose type is in none of these three entity type tags is affected.
			if (!(entity.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("minecraft:overpoweredcharachter")))) {
				if (!(entity.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("transfinity_improved:titanentity")))) {
					if (!(entity.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("transfinity_improved:invulnentity")))) {
						if (entity instanceof LivingEntity _livingEntity7)
							_livingEntity7.setHealth((float) 0);
						if (entity instanceof LivingEntity _entity) {
							// ADD_MULTIPLIED_TOTAL with -1 multiplies the final max health by 1 +
							// (-1), which is zero. The id check keeps the same modifier id from
							// being added twice.
							AttributeModifier _modifier = new AttributeModifier(ResourceLocation.parse("chaos_mobs:wallywestprollynegsurfavoriteverse"), -1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
							if (!_entity.getAttribute(Attributes.MAX_HEALTH).hasModifier(_modifier.id())) {
								_entity.getAttribute(Attributes.MAX_HEALTH).addPermanentModifier(_modifier);
							}
						}
						// By the time discard runs, health and the max health modifier are already
						// zeroed.
						if (!entity.level().isClientSide())
							entity.discard();
					}
				}
			}
		}
		// Same steps as the Wally West branch, but no selector is set. A different modifier id is
		// used, so one target can carry more than one of these modifiers.
		if (sourceentity instanceof TheDoctorEntity) {
			if (!(entity.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("minecraft:overpoweredcharachter")))) {
				if (!(entity.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("transfinity_improved:titanentity")))) {
					if (!(entity.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("transfinity_improved:invulnentity")))) {
						if (entity instanceof LivingEntity _livingEntity12)
							_livingEntity12.setHealth((float) 0);
						if (entity instanceof LivingEntity _entity) {
							AttributeModifier _modifier = new AttributeModifier(ResourceLocation.parse("chaos_mobs:drmanhattanprollynegsurfavoriteverse"), -1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
							if (!_entity.getAttribute(Attributes.MAX_HEALTH).hasModifier(_modifier.id())) {
								_entity.getAttribute(Attributes.MAX_HEALTH).addPermanentModifier(_modifier);
							}
						}
						if (!entity.level().isClientSide())
							entity.discard();
					}
				}
			}
		}
		if (sourceentity instanceof SentryEntity) {
			if (sourceentity instanceof SentryEntity _datEntSetI)
				_datEntSetI.getEntityData().set(SentryEntity.DATA_attackselector, Mth.nextInt(RandomSource.create(), 1, 2));
			ChaosMobsMod.queueServerWork(20, () -> {
				if (sourceentity instanceof SentryEntity _datEntSetI)
					_datEntSetI.getEntityData().set(SentryEntity.DATA_attackselector, (int) (0));
			});
			if (!(entity.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("minecraft:overpoweredcharachter")))) {
				if (!(entity.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("transfinity_improved:titanentity")))) {
					if (!(entity.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("transfinity_improved:invulnentity")))) {
						// Players keep their UUID; any other target gets a random new one on the
						// server side.
						if (!(entity instanceof Player)) {
							if (!entity.level().isClientSide()) {
								entity.setUUID(UUID.randomUUID());
							}
						}
						if (entity instanceof LivingEntity _livingEntity17)
							_livingEntity17.setHealth((float) 0);
						if (entity instanceof LivingEntity _entity) {
							AttributeModifier _modifier = new AttributeModifier(ResourceLocation.parse("chaos_mobs:sentryprollynegsurfavoriteverse"), -1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
							if (!_entity.getAttribute(Attributes.MAX_HEALTH).hasModifier(_modifier.id())) {
								_entity.getAttribute(Attributes.MAX_HEALTH).addPermanentModifier(_modifier);
							}
						}
						if (!entity.level().isClientSide())
							entity.discard();
						// These run after discard on the same object. For a player this clears all
						// effects and the whole inventory.
						if (entity instanceof LivingEntity _livingEntity27)
							_livingEntity27.removeAllEffects();
						if (entity instanceof Player _player)
							_player.getInventory().clearContent();
					}
				}
			}
		}
	}
}
