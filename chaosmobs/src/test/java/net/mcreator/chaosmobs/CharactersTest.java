/*
 * Exercises Wally West, The Doctor, the Sentry and the advanced wither effect in a new world per
 * test. Most tests spawn entities, count whole ticks and read health, removal, attribute modifiers
 * and synced entity data. Others call the procedure classes directly with chosen victims,
 * attackers or nulls. The Sentry tests also drive its tick counter, a double named Sentry1 in its
 * persistent data, and check the world and map variables it writes, including their save and load.
 */
package net.mcreator.chaosmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.mcreator.chaosmobs.entity.SentryEntity;
import net.mcreator.chaosmobs.entity.TheDoctorEntity;
import net.mcreator.chaosmobs.entity.WallyWestEntity;
import net.mcreator.chaosmobs.init.ChaosMobsModEntities;
import net.mcreator.chaosmobs.init.ChaosMobsModMobEffects;
import net.mcreator.chaosmobs.network.ChaosMobsModVariables;
import net.mcreator.chaosmobs.procedures.AdvancedWitherOnEffectActiveTickProcedure;
import net.mcreator.chaosmobs.procedures.AttackhandlerProcedure;
import net.mcreator.chaosmobs.procedures.DrManhattanOnEntityTickUpdateProcedure;
import net.mcreator.chaosmobs.procedures.SentryOnEntityTickUpdate1Procedure;
import net.mcreator.chaosmobs.procedures.SentryOnEntityTickUpdateProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class CharactersTest {
	private final TestWorld world = new TestWorld();

	@Test
	void advancedWitherTakesTenFromAMobAndATenthFromAPlayer() {
		WallyWestEntity mob = world.spawn(ChaosMobsModEntities.WALLY_WEST.get(), 0, 64, 0);
		Player player = world.spawn(EntityType.PLAYER, 500, 64, 0);
		for (var entity : new net.minecraft.world.entity.LivingEntity[]{mob, player}) {
			// Both are invulnerable yet still lose health to the effect; applying it plays the
			// wither ambient sound and adds an armor modifier under the id checked below.
			entity.setInvulnerable(true);
			entity.addEffect(new MobEffectInstance(ChaosMobsModMobEffects.ADVANCED_WITHER, 100, 0));
		}
		assertEquals(SoundEvents.WITHER_AMBIENT, world.level.playedSounds.get(0));
		assertTrue(mob.getAttribute(Attributes.ARMOR).hasModifier(ResourceLocation.parse("chaos_mobs:effect.advanced_wither_0")));
		// One tick takes ten from the mob, 1024 to 1014, and a tenth from the player, 20 to 19.9.
		world.tick(1);
		assertEquals(1014, mob.getHealth());
		assertEquals(19.9, player.getHealth(), 1.0E-5);
		// A squid at 8 health loses more than it has and ends at 0, not below.
		Squid squid = world.spawn(EntityType.SQUID, 0, 64, 500);
		squid.setHealth(8);
		squid.addEffect(new MobEffectInstance(ChaosMobsModMobEffects.ADVANCED_WITHER, 100, 0));
		world.tick(1);
		assertEquals(0, squid.getHealth());
	}

	@Test
	void wallysHitRemovesTheVictimAndHisSelectorResetsAfterTenTicks() {
		WallyWestEntity wally = world.spawn(ChaosMobsModEntities.WALLY_WEST.get(), 0, 64, 0);
		Squid squid = world.spawn(EntityType.SQUID, 1, 64, 0);
		// One block away, the squid is removed after a single tick and carries the max-health
		// modifier named below.
		wally.setTarget(squid);
		world.tick(1);
		assertTrue(squid.isRemoved());
		assertTrue(squid.getAttribute(Attributes.MAX_HEALTH).hasModifier(ResourceLocation.parse("chaos_mobs:wallywestprollynegsurfavoriteverse")));
		// The hit sets the selector to a value from 1 to 4; it holds through tick 9 and is back at
		// 0 on tick 10.
		int selector = wally.getEntityData().get(WallyWestEntity.DATA_attackselector);
		assertTrue(selector >= 1 && selector <= 4, "selector " + selector);
		world.tick(8);
		assertEquals(selector, wally.getEntityData().get(WallyWestEntity.DATA_attackselector));
		world.tick(1);
		assertEquals(0, wally.getEntityData().get(WallyWestEntity.DATA_attackselector));
	}

	@Test
	void theDoctorZeroesNearbyHealthAndDiscardsAtFortyTicks() {
		// The old squid has 39 ticks behind it when the doctor and the young squid arrive, so on
		// the next tick it reaches 40 and is discarded. The young one stays in the level with max
		// health and health both at 0, and the doctor keeps 1024.
		Squid old = world.spawn(EntityType.SQUID, 10, 64, 0);
		world.tick(39);
		Squid young = world.spawn(EntityType.SQUID, -10, 64, 0);
		TheDoctorEntity doctor = world.spawn(ChaosMobsModEntities.THE_DOCTOR.get(), 0, 64, 0);
		world.tick(1);
		assertEquals(Entity.RemovalReason.DISCARDED, old.getRemovalReason());
		assertEquals(0, young.getMaxHealth());
		assertEquals(0, young.getHealth());
		assertFalse(young.isRemoved());
		assertEquals(1024, doctor.getHealth());
	}

	@Test
	void sentryFliesAtItsTargetAndItsCounterBringsThunderNightAndTheLaser() {
		Player player = world.spawn(EntityType.PLAYER, 30, 70, 0);
		player.setInvulnerable(true);
		Squid squid = world.spawn(EntityType.SQUID, -20, 64, 0);
		SentryEntity sentry = world.spawn(ChaosMobsModEntities.SENTRY.get(), 0, 64, 0);
		sentry.setTarget(player);
		world.tick(1);
		// After one tick the Sentry has risen and moved toward +x, faces yaw -90 (toward +x), and
		// its counter reads 1.
		assertTrue(sentry.getX() > 0 && sentry.getY() > 64, "sentry at " + sentry.position());
		assertEquals(-90, sentry.getYRot(), 1.0);
		assertEquals(1, sentry.getPersistentData().getDoubleOr("Sentry1", -1));
		// Each tick with a target adds one to Sentry1, so 29 becomes 30: thunder starts and day
		// time is set to 18000, yet the laser stays off.
		sentry.getPersistentData().putDouble("Sentry1", 29);
		world.tick(1);
		assertTrue(world.level.isThundering());
		assertEquals(18000, world.level.getDayTime());
		assertFalse(sentry.getEntityData().get(SentryEntity.DATA_laser));
		// Going from 99 to 100 turns the laser on, and by the next tick the squid 20 blocks away
		// is burning and has no AI.
		sentry.getPersistentData().putDouble("Sentry1", 99);
		world.tick(1);
		assertTrue(sentry.getEntityData().get(SentryEntity.DATA_laser));
		world.tick(1);
		assertTrue(squid.isOnFire() && squid.isNoAi());
		// Going from 164 to 165 turns the laser off and resets the counter to 0; 19 ticks later
		// the squid is removed while the invulnerable player remains.
		sentry.getPersistentData().putDouble("Sentry1", 164);
		world.tick(1);
		assertFalse(sentry.getEntityData().get(SentryEntity.DATA_laser));
		assertEquals(0, sentry.getPersistentData().getDoubleOr("Sentry1", -1));
		world.tick(19);
		assertTrue(squid.isRemoved() && !player.isRemoved());
	}

	@Test
	void sentryKeepsItselfAliveAndItsPositionInTheVariables() {
		SentryEntity sentry = world.spawn(ChaosMobsModEntities.SENTRY.get(), 3, 64, 4);
		// At 1 health, one tick restores full health and makes the Sentry invulnerable with
		// resistance.
		sentry.setHealth(1);
		world.tick(1);
		assertEquals(sentry.getMaxHealth(), sentry.getHealth());
		assertTrue(sentry.isInvulnerable() && sentry.hasEffect(MobEffects.RESISTANCE));
		// The same tick sets sentry_isalive, marks both saved-data objects dirty and records the
		// position 3, 64, 4 in the map variables.
		ChaosMobsModVariables.WorldVariables worldVariables = ChaosMobsModVariables.WorldVariables.get(world.level);
		ChaosMobsModVariables.MapVariables mapVariables = ChaosMobsModVariables.MapVariables.get(world.level);
		assertTrue(worldVariables.sentry_isalive && worldVariables.isDirty() && mapVariables.isDirty());
		assertEquals(3, mapVariables.sentry_x);
		assertEquals(4, mapVariables.sentry_z);
		// Saving into an empty tag and loading back keeps sentry_y and sentry_isalive, while a new
		// world's variables start with sentry_isalive false.
		ChaosMobsModVariables.MapVariables loaded = ChaosMobsModVariables.MapVariables.load(mapVariables.save(new net.minecraft.nbt.CompoundTag()));
		assertEquals(64, loaded.sentry_y);
		assertTrue(ChaosMobsModVariables.WorldVariables.load(worldVariables.save(new net.minecraft.nbt.CompoundTag())).sentry_isalive);
		assertFalse(ChaosMobsModVariables.WorldVariables.get(new TestWorld().level).sentry_isalive);
	}

	@Test
	void sentrysCounterResetsWithoutATargetAndItTeleportsToAFarPlayer() {
		SentryEntity sentry = world.spawn(ChaosMobsModEntities.SENTRY.get(), 0, 64, 0);
		// With no target, one tick resets the counter from 50 to 0.
		sentry.getPersistentData().putDouble("Sentry1", 50);
		world.tick(1);
		assertEquals(0, sentry.getPersistentData().getDoubleOr("Sentry1", -1));
		// With a player 500 blocks away, the next tick puts the Sentry within a block of x 500.
		world.spawn(EntityType.PLAYER, 500, 64, 0);
		world.tick(1);
		assertEquals(500, sentry.getX(), 1.0);
	}

	@Test
	void sentrysHitWipesItsVictimAndItsSelectorResetsAfterTwentyTicks() {
		SentryEntity sentry = world.spawn(ChaosMobsModEntities.SENTRY.get(), 0, 64, 0);
		Player player = world.spawn(EntityType.PLAYER, 0, 64, 300);
		// The skull goes into the first hotbar slot, which is selected, so the hit must clear a
		// held item as well as the regeneration effect.
		player.getInventory().add(new ItemStack(Items.WITHER_SKELETON_SKULL));
		player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 0));
		Squid squid = world.spawn(EntityType.SQUID, 0, 64, -300);
		UUID squidId = squid.getUUID();
		// Arguments run as level, victim, attacker; both victims are 300 blocks away. Both are
		// removed, the player at 0 health with an empty hand and no effects, the squid under a new
		// UUID.
		AttackhandlerProcedure.execute(world.level, player, sentry);
		AttackhandlerProcedure.execute(world.level, squid, sentry);
		assertTrue(player.isRemoved() && squid.isRemoved());
		assertEquals(0, player.getHealth());
		assertTrue(player.getMainHandItem().isEmpty() && player.getActiveEffects().isEmpty());
		assertNotEquals(squidId, squid.getUUID());
		// The hits leave the selector at 1 or 2, and 20 ticks later it is 0.
		int selector = sentry.getEntityData().get(SentryEntity.DATA_attackselector);
		assertTrue(selector == 1 || selector == 2, "selector " + selector);
		world.tick(20);
		assertEquals(0, sentry.getEntityData().get(SentryEntity.DATA_attackselector));
	}

	@Test
	void overpoweredCharactersAreSparedByTheKillProcedures() {
		WallyWestEntity wally = world.spawn(ChaosMobsModEntities.WALLY_WEST.get(), 0, 64, 0);
		TheDoctorEntity doctor = world.spawn(ChaosMobsModEntities.THE_DOCTOR.get(), 2, 64, 0);
		SentryEntity sentry = world.spawn(ChaosMobsModEntities.SENTRY.get(), 4, 64, 0);
		// Each kill path is aimed at another character: the attack handler between pairs,
		// DrManhattanOnEntityTickUpdateProcedure at the doctor's spot, and
		// SentryOnEntityTickUpdate1Procedure with the laser on at the Sentry's spot; none may
		// remove, burn or lower the 1024 max health of a character.
		AttackhandlerProcedure.execute(world.level, doctor, wally);
		AttackhandlerProcedure.execute(world.level, wally, doctor);
		AttackhandlerProcedure.execute(world.level, doctor, sentry);
		DrManhattanOnEntityTickUpdateProcedure.execute(world.level, 2, 64, 0);
		sentry.getEntityData().set(SentryEntity.DATA_laser, true);
		SentryOnEntityTickUpdate1Procedure.execute(world.level, 4, 64, 0, sentry);
		for (var character : new net.minecraft.world.entity.LivingEntity[]{wally, doctor, sentry}) {
			assertFalse(character.isRemoved() || character.isOnFire(), character.getType().toString());
			assertEquals(1024, character.getMaxHealth(), character.getType().toString());
		}
	}

	@Test
	void proceduresDoNothingForANullEntity() {
		Squid squid = world.spawn(EntityType.SQUID, 0, 64, 0);
		// A null victim, attacker or entity must neither hurt the squid, which stays at 10, nor
		// set sentry_isalive.
		AttackhandlerProcedure.execute(world.level, null, squid);
		AttackhandlerProcedure.execute(world.level, squid, null);
		AdvancedWitherOnEffectActiveTickProcedure.execute(world.level, null);
		SentryOnEntityTickUpdateProcedure.execute(world.level, 0, 64, 0, null);
		SentryOnEntityTickUpdate1Procedure.execute(world.level, 0, 64, 0, null);
		assertEquals(10, squid.getHealth());
		assertFalse(ChaosMobsModVariables.WorldVariables.get(world.level).sentry_isalive);
	}
}
