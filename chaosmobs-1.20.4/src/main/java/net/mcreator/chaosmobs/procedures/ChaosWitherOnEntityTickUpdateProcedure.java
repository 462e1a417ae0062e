/*
 * Runs once per tick-update call for a chaos wither and makes it a world-wide hazard. It
 * broadcasts two chat lines and pulls living non-players within a 250-block reach toward itself.
 * Living non-players within 50 blocks are stripped of their stats and discarded, and players in
 * that range are drained by game mode, armor and a carried blade. A counter in the wither's
 * persistent data triggers thunder and a time change every 40 calls. The wither is then restored
 * each call with short effects, a visual lightning strike, invulnerability and refilled health.
 * The two private helpers read game mode and search a player's inventory for the player branch.
 */
package net.mcreator.chaosmobs.procedures;

import com.google.common.collect.ImmutableList;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.mcreator.chaosmobs.entity.ChaosWitherEntity;
import net.mcreator.chaosmobs.init.ChaosMobsModItems;
import net.mcreator.chaosmobs.init.ChaosMobsModMobEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForgeMod;

public class ChaosWitherOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A removed wither is revived, so the rest of the method still acts on it.
		if (entity.isRemoved())
			entity.revive();
		// Both messages go to every player on the server on each call, so they repeat every tick
		// the procedure runs.
		if (world instanceof ServerLevel _level)
			_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("YOUR WORLD HAS ENDED!"), false);
		if (world instanceof ServerLevel _level)
			_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal("YOU SUMMONED HELL!"), false);
		// getDouble returns 0 for a missing key, so the first call stores 1; the counter is
		// checked and reset further down.
		entity.getPersistentData().putDouble("ChaosWither1", (entity.getPersistentData().getDouble("ChaosWither1") + 1));
		{
			// Pull nearby non-player living entities towards the wither
			Vec3 _center = new Vec3(x, y, z);
			// Inflating a zero-size box by 250 gives a 500-block cube centred on the passed
			// coordinates. Sorting by distance does not change the pull, since each entity is
			// handled independently.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(250.0), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (!(entityiterator instanceof ChaosWitherEntity) && !(entity == entityiterator)) {
					if (!(entityiterator instanceof Player) && !(entityiterator instanceof ServerPlayer)) {
						// The velocity is a tenth of the offset to the wither. An entity at x=120
						// with the wither at x=100 gets an x speed of -2 blocks per tick, so
						// farther entities are flung harder.
						if (entityiterator instanceof LivingEntity)
							entityiterator.setDeltaMovement(
									new Vec3((entity.getX() - entityiterator.getX()) * 0.1, (entity.getY() - entityiterator.getY()) * 0.1, (entity.getZ() - entityiterator.getZ()) * 0.1));
					}
				}
			}
		}
		{
			Vec3 _center = new Vec3(x, y, z);
			// A second, smaller 100-block cube picks the entities that are destroyed or drained
			// rather than just pulled.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50.0), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator1 : _entfound) {
				// Only living entities are affected, and both this wither and any other chaos
				// wither are skipped.
				if (!(entity == entityiterator1) && !(entityiterator1 instanceof ChaosWitherEntity) && (entityiterator1 instanceof LivingEntity)) {
					if (!(entityiterator1 instanceof Player) && !(entityiterator1 instanceof ServerPlayer)) {
						{
							// Server-side, each victim is given a fresh random UUID before the
							// rest of the steps run.
							Entity _ent = entityiterator1;
							if (!(_ent instanceof Player) && !_ent.level().isClientSide())
								_ent.setUUID(UUID.randomUUID());
						}
						if (entityiterator1 instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(ChaosMobsModMobEffects.ADVANCED_WITHER.get(), 60, 1024));
						if (entity != null) {
							entityiterator1.invulnerableTime = 0;
							entityiterator1.setInvulnerable(false);
						}
						if (entityiterator1 instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(ChaosMobsModMobEffects.ADVANCED_WITHER.get(), 60, 1024, false, false));
						// The victim gets infinite out-of-world damage and negative-infinite
						// health and max health. Its gravity is set to negative infinity, and
						// follow range, speed, reach, armor and attack values are zeroed.
						entityiterator1.hurt(new DamageSource(world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)),
								Float.POSITIVE_INFINITY);
						if (entityiterator1 instanceof LivingEntity livingEntity)
							livingEntity.setHealth(Float.NEGATIVE_INFINITY);
						if (entityiterator1 instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
							_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Double.NEGATIVE_INFINITY);
						if (entityiterator1 instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(NeoForgeMod.ENTITY_GRAVITY.value()))
							_livEnt.getAttribute(NeoForgeMod.ENTITY_GRAVITY.value()).setBaseValue(Double.NEGATIVE_INFINITY);
						if (entityiterator1 instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.FOLLOW_RANGE))
							_livEnt.getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(0);
						if (entityiterator1 instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
							_livEnt.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0);
						if (entityiterator1 instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(NeoForgeMod.ENTITY_REACH.value()))
							_livEnt.getAttribute(NeoForgeMod.ENTITY_REACH.value()).setBaseValue(0);
						if (entityiterator1 instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.FOLLOW_RANGE))
							_livEnt.getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(0);
						if (entityiterator1 instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR_TOUGHNESS))
							_livEnt.getAttribute(Attributes.ARMOR_TOUGHNESS).setBaseValue(0);
						if (entityiterator1 instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
							_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(0);
						if (entityiterator1 instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
							_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(0);
						if (entityiterator1 instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_KNOCKBACK))
							_livEnt.getAttribute(Attributes.ATTACK_KNOCKBACK).setBaseValue(0);
						// Removal happens server-side whether or not the earlier damage killed the
						// entity.
						entityiterator1.setAirSupply(0);
						if (!entityiterator1.level().isClientSide())
							entityiterator1.discard();
					} else {
						// A player whose mode cannot be read gets null here, which fails every
						// mode test. Creative players or those with more than 15 armor lose max
						// health / 100000 per call, e.g. 20 / 100000 = 0.0002.
						if (getEntityGameType(entityiterator1) == GameType.CREATIVE || ((entityiterator1 instanceof LivingEntity livingEntity ? livingEntity.getArmorValue() : 0) > 15)) {
							if (entityiterator1 instanceof LivingEntity livingEntity)
								livingEntity
										.setHealth((float) ((entityiterator1 instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1.0F) - ((entityiterator1 instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1.0F) / 100000.0)));
						}
						// This can apply on top of the branch above: a survival player holding the
						// blade loses max health / 1000, e.g. 0.02 of 20, per call. Items in armor
						// or offhand slots count as well.
						if (hasEntityInInventory(entityiterator1, new ItemStack(ChaosMobsModItems.ULTIMA_BLADE.get())) && getEntityGameType(entityiterator1) == GameType.SURVIVAL) {
							if (entityiterator1 instanceof LivingEntity livingEntity)
								livingEntity
										.setHealth((float) ((entityiterator1 instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1.0F) - ((entityiterator1 instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1.0F) / 1000.0)));
						}
						// Survival players without the blade are killed outright. They get the
						// effect, an action-bar message, negative-infinite health and
						// negative-infinite max health. Adventure and spectator players reach
						// neither survival branch.
						if (!hasEntityInInventory(entityiterator1, new ItemStack(ChaosMobsModItems.ULTIMA_BLADE.get())) && getEntityGameType(entityiterator1) == GameType.SURVIVAL) {
							if (entityiterator1 instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(ChaosMobsModMobEffects.ADVANCED_WITHER.get(), 60, 1024));
							if (entity != null)
								entityiterator1.invulnerableTime = 0;
							if (entityiterator1 instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("COOKED!!!!!!"), true);
							if (entityiterator1 instanceof LivingEntity livingEntity)
								livingEntity.setHealth(Float.NEGATIVE_INFINITY);
							if (entityiterator1 instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
								_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Double.NEGATIVE_INFINITY);
						}
					}
				}
			}
		}
		// Every 40 ticks: thunderstorm and night time
		if (entity.getPersistentData().getDouble("ChaosWither1") >= 40) {
			// The command runs at permission level 4 from the wither's position with its output
			// suppressed. The day time is set right after it.
			if (world instanceof ServerLevel _level)
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
						_level.getServer(), null).withSuppressedOutput(), "weather thunder");
			if (world instanceof ServerLevel _level)
				_level.setDayTime(18000);
			// Resetting to 0 makes the block fire on every 40th call rather than on every call
			// after the 40th.
			entity.getPersistentData().putDouble("ChaosWither1", 0);
		}
		// Each effect lasts only 2 ticks and is reapplied on every call, so it stays active only
		// while this procedure keeps running.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 2, 1024, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 2, 1024, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 2, 1024, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 2, 1024, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING, 2, 1, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.SATURATION, 2, 1024, false, false));
		// Each call creates a new RandomSource. The bolt lands at the wither's height, at x and z
		// drawn from the truncated range of ±100 around it, e.g. x=10.7 gives -89 to 110.
		if (world instanceof ServerLevel _level) {
			LightningBolt entityToSpawn = EntityType.LIGHTNING_BOLT.create(_level);
			entityToSpawn.moveTo(Vec3.atBottomCenterOf(
					BlockPos.containing(Mth.nextInt(RandomSource.create(), (int) (entity.getX() - 100), (int) (entity.getX() + 100)), entity.getY(), Mth.nextInt(RandomSource.create(), (int) (entity.getZ() - 100), (int) (entity.getZ() + 100)))));
			// Visual-only bolts give the flash without the usual strike effects.
			entityToSpawn.setVisualOnly(true);
			_level.addFreshEntity(entityToSpawn);
		}
		// Only applies if the ticking entity is itself a player; the ability change is pushed to
		// that player's client.
		if (entity instanceof Player _player) {
			_player.getAbilities().invulnerable = true;
			_player.onUpdateAbilities();
		}
		// entity cannot be null here because of the early return.
		if (entity != null) {
			entity.invulnerableTime = 20;
			entity.setInvulnerable(true);
		}
		// Health is refilled to the current max before the max-health base is raised to positive
		// infinity. The refill therefore uses the previous maximum.
		if (entity instanceof LivingEntity livingEntity)
			livingEntity.setHealth((float) (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1.0F));
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Double.POSITIVE_INFINITY);
		// These two checks restore health and max health if either has been driven to zero or
		// below.
		if ((entity instanceof LivingEntity livingEntity ? livingEntity.getHealth() : -1.0F) <= 0) {
			if (entity instanceof LivingEntity livingEntity)
				livingEntity.setHealth((float) (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1.0F));
		}
		if ((entity instanceof LivingEntity livingEntity ? livingEntity.getMaxHealth() : -1.0F) <= 0) {
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Double.POSITIVE_INFINITY);
			if (entity instanceof LivingEntity livingEntity)
				livingEntity.setHealth((float) (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1.0F));
		}
	}

	/**
	 * Server players report their server-side game mode, and client-side players report theirs
	 * through the client connection's player list. Any other entity, or a player with no list
	 * entry, returns null.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer _serverPlayer)
			return _serverPlayer.gameMode.getGameModeForPlayer();
		else if (entity instanceof Player _player && _player.level().isClientSide()) {
			PlayerInfo playerInfo = Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId());
			if (playerInfo != null)
				return playerInfo.getGameMode();
		}
		return null;
	}

	/**
	 * Searches the main inventory, armor and offhand lists in that order and returns true at the
	 * first non-empty stack of the same item; non-players always give false.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player _player) {
			Inventory _inv = _player.getInventory();
			List<NonNullList<ItemStack>> _lstc = ImmutableList.of(_inv.items, _inv.armor, _inv.offhand);
			for (List<ItemStack> _lst : _lstc)
				for (ItemStack _stk : _lst) {
					// isSameItem compares only the item type, so the stack size and data of the
					// probe stack do not matter.
					if (!_stk.isEmpty() && ItemStack.isSameItem(_stk, itemstack))
						return true;
				}
		}
		return false;
	}
}
