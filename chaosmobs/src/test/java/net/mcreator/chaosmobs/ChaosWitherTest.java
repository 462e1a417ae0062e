/*
 * Checks the chaos wither's guards and attacks in a new world per test, with the wither spawned at
 * 0, 64, 0 by the field initialisers. Damage comes from commands run as the server or as the
 * nearest player, and the ultima blade in that player's hand decides whether it lands. The last
 * two tests call the static guards of ChaosWitherGod and ChaosWitherGodHelper directly and compare
 * the wither's answers with a squid's.
 */
package net.mcreator.chaosmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.chaosmobs.coremod.ChaosWitherGodHelper;
import net.mcreator.chaosmobs.entity.ChaosWitherEntity;
import net.mcreator.chaosmobs.entity.ChaosWitherEntityProjectile;
import net.mcreator.chaosmobs.init.ChaosMobsModEntities;
import net.mcreator.chaosmobs.runtime.ChaosWitherGod;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

class ChaosWitherTest {
	/**
	 * JUnit makes a new instance for each test method, so no world or wither state carries over
	 * between tests.
	 */
	private final TestWorld world = new TestWorld();
	private final ChaosWitherEntity wither = world.spawn(ChaosMobsModEntities.CHAOS_WITHER.get(), 0, 64, 0);

	@Test
	void killAuraRemovesLivingEntitiesOlderThanTwoTicksAndOnlyTheBladeHurts() {
		Squid squid = world.spawn(EntityType.SQUID, 50, 64, 0);
		Player player = world.spawn(EntityType.PLAYER, 30, 64, 0);
		// Unsourced damage and damage from a bare-handed player both leave health at 1024.
		world.run("damage @e[type=chaos_mobs:chaos_wither] 100");
		world.run("damage @e[type=chaos_mobs:chaos_wither] 100 by @p");
		assertEquals(1024, wither.getHealth());
		world.run("give @p chaos_mobs:ultima_blade");
		// With the blade the same hit lands: 1024 - 100 = 924.
		world.run("damage @e[type=chaos_mobs:chaos_wither] 100 by @p");
		assertEquals(924, wither.getHealth());
		// Two ticks later health is back at 1024 and the squid, 50 blocks off, is still there; two
		// ticks after that it is removed.
		world.tick(2);
		assertEquals(1024, wither.getHealth());
		assertFalse(squid.isRemoved());
		world.tick(2);
		assertTrue(squid.isRemoved());
		// Only the player is left within 64 blocks of the wither, still in the level but dead or
		// dying.
		assertEquals(List.of(player), world.level.getEntitiesOfClass(LivingEntity.class, wither.getBoundingBox().inflate(64), e -> e != wither));
		assertTrue(player.isDeadOrDying());
	}

	@Test
	void nearbyEntitiesBecomeSquidsAndATargetIsShotAt() {
		// The player is 80 blocks off, outside the 20-block box checked below, so the one squid
		// found after a tick is the converted bolt.
		world.spawn(EntityType.LIGHTNING_BOLT, 0, 64, 0).tickCount = 3;
		world.spawn(EntityType.PLAYER, 80, 64, 0);
		world.tick(1);
		assertEquals(1, world.level.getEntitiesOfClass(Squid.class, wither.getBoundingBox().inflate(20), e -> true).size());
		// By tick 20 one projectile is within five blocks of the wither, shot at the player.
		world.tick(19);
		assertEquals(1, world.level.getEntitiesOfClass(ChaosWitherEntityProjectile.class, wither.getBoundingBox().inflate(5), e -> true).size());
	}

	@Test
	void itsEventsCancelDeathKnockbackAndTeleportAndTopUpHeals() {
		world.spawn(EntityType.PLAYER, 30, 64, 0);
		world.run("give @p chaos_mobs:ultima_blade");
		// Even 5000 blade damage leaves full health, and healing one point from 10 gives 1024
		// rather than 11.
		world.run("damage @e[type=chaos_mobs:chaos_wither] 5000 by @p");
		assertEquals(1024, wither.getHealth());
		wither.setHealth(10);
		wither.heal(1);
		assertEquals(1024, wither.getHealth());
		// Knockback leaves the wither still, while the squid given the same knockback moves.
		wither.knockback(1, 1, 0);
		assertEquals(Vec3.ZERO, wither.getDeltaMovement());
		Squid squid = world.spawn(EntityType.SQUID, 5, 64, 0);
		squid.knockback(1, 1, 0);
		assertNotEquals(Vec3.ZERO, squid.getDeltaMovement());
		// A tp with only a location moves the command's own entity, so the wither stays at 0, 64,
		// 0 while the squid reaches 100, 64, 100.
		for (Entity entity : new Entity[]{wither, squid})
			world.minecraft.server.getCommands().performPrefixedCommand(
					new CommandSourceStack(CommandSource.NULL, entity.position(), Vec2.ZERO, world.level, 4, "", Component.literal(""), world.minecraft.server, entity), "tp 100 64 100");
		assertEquals(new Vec3(0, 64, 0), wither.position());
		assertEquals(new Vec3(100, 64, 100), squid.position());
	}

	@Test
	void itsProjectileHurtsWhatItHitsAndLowersItsArrowCount() {
		// Fired along +x at 1.6 blocks a tick from three blocks short, the projectile covers up to
		// 4.8 blocks in three ticks and hits: the squid drops from 10 health to 6 and from 2
		// arrows to 1, and the projectile is removed.
		Squid squid = world.spawn(EntityType.SQUID, 100, 64, 0);
		squid.setArrowCount(2);
		ChaosWitherEntityProjectile projectile = new ChaosWitherEntityProjectile(ChaosMobsModEntities.CHAOS_WITHER_PROJECTILE.get(), 97, 64.2, 0, world.level);
		projectile.shoot(1, 0, 0, 1.6F, 0);
		world.level.addFreshEntity(projectile);
		world.tick(3);
		assertEquals(1, squid.getArrowCount());
		assertEquals(6, squid.getHealth());
		assertTrue(projectile.isRemoved());
	}

	@Test
	void godGuardsProtectOnlyTheChaosWither() throws ReflectiveOperationException {
		Squid squid = world.spawn(EntityType.SQUID, 100, 64, 0);
		DamageSource source = new DamageSource(world.level.holderOrThrow(DamageTypes.GENERIC));
		// interceptRemoval and shouldAllowDamage answer false for the wither and true for the
		// squid; safeSetHealth swaps a requested 5 for 1024 only for the wither.
		assertFalse(ChaosWitherGod.interceptRemoval(wither));
		assertTrue(ChaosWitherGod.interceptRemoval(squid));
		assertFalse(ChaosWitherGod.shouldAllowDamage(wither, source));
		assertTrue(ChaosWitherGod.shouldAllowDamage(squid, source));
		assertEquals(1024, ChaosWitherGod.safeSetHealth(wither, 5));
		assertEquals(5, ChaosWitherGod.safeSetHealth(squid, 5));
		// DATA_HEALTH_ID is private, so reflection fetches LivingEntity's static health accessor
		// to give interceptEntityDataSet the real key; a write of 3 becomes 1024 for the wither
		// only.
		java.lang.reflect.Field field = LivingEntity.class.getDeclaredField("DATA_HEALTH_ID");
		field.setAccessible(true);
		@SuppressWarnings("unchecked")
		EntityDataAccessor<Float> health = (EntityDataAccessor<Float>) field.get(null);
		world.tick(1);
		assertEquals(1024F, ChaosWitherGod.interceptEntityDataSet(wither.getEntityData(), health, 3F));
		assertEquals(3F, ChaosWitherGod.interceptEntityDataSet(squid.getEntityData(), health, 3F));
	}

	@Test
	void helperRecognisesTheWitherAndUndoesItsRemoval() {
		Squid squid = world.spawn(EntityType.SQUID, 100, 64, 0);
		assertTrue(ChaosWitherGodHelper.isChaosWither(wither) && ChaosWitherGodHelper.isWitherEntity(wither) && ChaosWitherGodHelper.isWitherAccess(wither));
		assertFalse(ChaosWitherGodHelper.isChaosWither(squid) || ChaosWitherGodHelper.isWitherEntity(squid) || ChaosWitherGodHelper.isWitherAccess(squid));
		// After a KILLED removal, blockRemoval reports true, revives the wither and sets its
		// health to GOD_HP; restoreHealth likewise undoes a removal.
		wither.remove(Entity.RemovalReason.KILLED);
		assertTrue(ChaosWitherGodHelper.blockRemoval(wither, Entity.RemovalReason.KILLED));
		assertFalse(wither.isRemoved());
		assertEquals(ChaosWitherGodHelper.GOD_HP, wither.getHealth());
		wither.remove(Entity.RemovalReason.KILLED);
		ChaosWitherGodHelper.restoreHealth(wither);
		assertFalse(wither.isRemoved());
		assertFalse(ChaosWitherGodHelper.blockRemoval(squid, Entity.RemovalReason.KILLED));
		// safeHealth raises -5 to 1 for the wither and passes it through unchanged for the squid.
		assertEquals(1, ChaosWitherGodHelper.safeHealth(wither, -5));
		assertEquals(-5, ChaosWitherGodHelper.safeHealth(squid, -5));
	}
}
