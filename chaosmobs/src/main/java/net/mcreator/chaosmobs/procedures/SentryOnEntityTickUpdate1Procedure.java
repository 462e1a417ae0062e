/*
 * Runs before every entity tick and acts only on SentryEntity instances. Each tick it clears a set
 * removal flag, reapplies short high-level effects, makes the Sentry invulnerable and refills its
 * health. It also stores its alive flag and position in the mod's variables and spawns a
 * visual-only lightning bolt nearby. If no player is near but one is farther out, it teleports to
 * that player. While the laser flag is set, each non-player, non-exempt entity in range is ignited
 * and loses its AI. A task queued with delay 20 then zeroes and discards that entity.
 */
package net.mcreator.chaosmobs.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.chaosmobs.ChaosMobsMod;
import net.mcreator.chaosmobs.entity.SentryEntity;
import net.mcreator.chaosmobs.network.ChaosMobsModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class SentryOnEntityTickUpdate1Procedure {
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		// The event fires for every ticking entity, and the SentryEntity check in execute skips
		// all others.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof SentryEntity) {
			if (entity.isRemoved()) {
				// Clears the removal flag on this object, so a Sentry discarded elsewhere is
				// marked as not removed again.
				entity.revive();
			}
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 2, 1024, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, 2, 1024, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.INSTANT_HEALTH, 2, 1024, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 2, 1024, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 2, 1024, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 2, 1024, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.SATURATION, 2, 1024, false, false));
			if (world instanceof ServerLevel _level) {
				LightningBolt entityToSpawn = EntityType.LIGHTNING_BOLT.create(_level, EntitySpawnReason.TRIGGERED);
				// Mth.nextInt includes both bounds, so the bolt lands at a random block up to 50
				// away on X and Z, at the Sentry's Y. For example, a Sentry at x = 10 gives an x
				// from -40 to 60.
				entityToSpawn.snapTo(Vec3.atBottomCenterOf(
						BlockPos.containing(Mth.nextInt(RandomSource.create(), (int) (entity.getX() - 50), (int) (entity.getX() + 50)), entity.getY(), Mth.nextInt(RandomSource.create(), (int) (entity.getZ() - 50), (int) (entity.getZ() + 50)))));
				entityToSpawn.setVisualOnly(true);
				_level.addFreshEntity(entityToSpawn);
			}
			if (entity != null) {
				// Resets the damage-immunity window to 20 ticks and sets the invulnerable flag,
				// every tick.
				entity.invulnerableTime = 20;
				entity.setInvulnerable(true);
			}
			if (entity instanceof LivingEntity _livingEntity9)
				_livingEntity9.setHealth(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1);
			// If max health has been driven to 0 or below, for example by a -1 total multiplier,
			// the base value is set to 1024 and health is refilled.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) <= 0) {
				if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
					_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1024);
				if (entity instanceof LivingEntity _livingEntity12)
					_livingEntity12.setHealth(entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1);
			}
			// Writes and marks the variable dirty only when it changes from false to true.
			if (!ChaosMobsModVariables.WorldVariables.get(world).sentry_isalive) {
				ChaosMobsModVariables.WorldVariables.get(world).sentry_isalive = true;
				ChaosMobsModVariables.WorldVariables.get(world).markSyncDirty();
			}
			if (entity instanceof Mob _mob && _mob.isNoAi()) {
				if (entity instanceof Mob _entity)
					_entity.setNoAi(false);
			}
			// The position is written and marked dirty on every Sentry tick.
			ChaosMobsModVariables.MapVariables.get(world).sentry_x = entity.getX();
			ChaosMobsModVariables.MapVariables.get(world).sentry_y = entity.getY();
			ChaosMobsModVariables.MapVariables.get(world).sentry_z = entity.getZ();
			ChaosMobsModVariables.MapVariables.get(world).markSyncDirty();
			// AABB.ofSize takes full side lengths, so range 200 reaches 100 blocks each way and
			// 1024 reaches 512. With no player in the smaller box but one in the larger, a
			// permission-level-4 tp command runs as the Sentry to the nearest player. That player
			// is looked up once for each coordinate.
			if (findEntityInWorldRange(world, Player.class, x, y, z, 200) == null) {
				if (findEntityInWorldRange(world, Player.class, x, y, z, 1024) != null) {
					if (!entity.level().isClientSide() && entity.getServer() != null) {
						entity.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4,
										entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
								"tp " + findEntityInWorldRange(world, Player.class, x, y, z, 1024).getX() + " " + findEntityInWorldRange(world, Player.class, x, y, z, 1024).getY()
										+ " " + findEntityInWorldRange(world, Player.class, x, y, z, 1024).getZ());
					}
				}
			}
			{
				final Vec3 center = new Vec3(x, y, z);
				// inflate(100) gives a cube reaching 100 blocks along each axis from the point.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(100), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					// The laser flag is read again for each listed entity; while it is false the
					// loop changes nothing.
					if (entity instanceof SentryEntity _datEntB && _datEntB.getEntityData().get(SentryEntity.DATA_laser)) {
						if (!(entityiterator instanceof Player) && !(entityiterator instanceof ServerPlayer)) {
							if (!(entityiterator.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("minecraft:overpoweredcharachter")))) {
								if (!(entityiterator.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("transfinity_improved:titanentity")))) {
									if (!(entityiterator.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("transfinity_improved:invulnentity")))) {
										entityiterator.igniteForSeconds(15);
										if (entityiterator instanceof Mob _entity)
											_entity.setNoAi(true);
										// This check runs on every tick while the laser is on, so
										// one target can collect several queued tasks before the
										// first one runs. Each task zeroes health and base max
										// health, then discards the target.
										ChaosMobsMod.queueServerWork(20, () -> {
											if (!(entityiterator instanceof Player)) {
												if (!entityiterator.level().isClientSide()) {
													entityiterator.setUUID(UUID.randomUUID());
												}
											}
											if (entityiterator instanceof LivingEntity _livingEntity42)
												_livingEntity42.setHealth((float) 0);
											if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
												_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(0);
											if (!entityiterator.level().isClientSide())
												entityiterator.discard();
										});
									}
								}
							}
						}
					}
				}
			}
		}
	}

	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> clazz, double x, double y, double z, double range) {
		// Returns the entity of the given class nearest by squared distance inside the box, or
		// null if the box holds none.
		return world.getEntitiesOfClass(clazz, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream().sorted(Comparator.comparingDouble(e -> e.distanceToSqr(x, y, z))).findFirst().orElse(null);
	}
}
