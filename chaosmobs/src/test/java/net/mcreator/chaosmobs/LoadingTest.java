/*
 * Checks what loading the mod leaves behind: sounds, the effect and entity types in the
 * registries, the Chaos Mobs tab with its icon and items, the spawn-egg tab entry, delayed server
 * work, and that malformed console commands change nothing. Each test builds its own TestWorld,
 * whose construction runs the mod loading.
 */
package net.mcreator.chaosmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.chaosmobs.init.ChaosMobsModEntities;
import net.mcreator.chaosmobs.init.ChaosMobsModItems;
import net.mcreator.chaosmobs.init.ChaosMobsModMobEffects;
import net.mcreator.chaosmobs.init.ChaosMobsModTabs;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;

class LoadingTest {
	@Test
	void loadingRegistersTheContentAndFillsTheTabs() {
		// Built first, since the registry lookups below find the mod's content only once it is
		// loaded.
		TestWorld world = new TestWorld();
		for (String sound : List.of("ultima_blade", "hit", "superspeed", "zap"))
			assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.fromNamespaceAndPath("chaos_mobs", sound)), sound);
		assertSame(ChaosMobsModMobEffects.ADVANCED_WITHER.get(), BuiltInRegistries.MOB_EFFECT.getValue(ResourceLocation.parse("chaos_mobs:advanced_wither")));
		for (String entity : List.of("chaos_wither", "chaos_wither_projectile", "wally_west", "the_doctor", "sentry"))
			assertNotNull(BuiltInRegistries.ENTITY_TYPE.getValue(ResourceLocation.fromNamespaceAndPath("chaos_mobs", entity)), entity);
		assertEquals(1024, world.spawn(ChaosMobsModEntities.SENTRY.get(), 0, 64, 0).getMaxHealth());

		CreativeModeTab chaos = ChaosMobsModTabs.CHAOS.get();
		assertEquals("Chaos Mobs", chaos.getDisplayName().getString());
		// The Chaos Mobs tab lists exactly these five items, in this order.
		assertEquals(List.of(ChaosMobsModItems.CHAOS_WITHER_SPAWN_EGG.get(), ChaosMobsModItems.ULTIMA_BLADE.get(), ChaosMobsModItems.WALLY_WEST_SPAWN_EGG.get(),
				ChaosMobsModItems.THE_DOCTOR_SPAWN_EGG.get(), ChaosMobsModItems.SENTRY_SPAWN_EGG.get()), chaos.getDisplayItems().stream().map(ItemStack::getItem).toList());
		// The vanilla spawn-egg tab gains only the chaos wither egg.
		CreativeModeTab spawnEggs = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(CreativeModeTabs.SPAWN_EGGS.location());
		assertEquals(List.of(ChaosMobsModItems.CHAOS_WITHER_SPAWN_EGG.get()), spawnEggs.getDisplayItems().stream().map(ItemStack::getItem).toList());
	}

	@Test
	void theUltimaBladeIsTheTabIcon() {
		// Built only to load the mod before the tab is read.
		new TestWorld();
		assertSame(ChaosMobsModItems.ULTIMA_BLADE.get(), ChaosMobsModTabs.CHAOS.get().getIconItem().getItem());
	}

	@Test
	void queuedServerWorkRunsOnceAfterItsTicks() {
		TestWorld world = new TestWorld();
		int[] runs = new int[1];
		// Work queued for 3 ticks has not run after 2, runs on the 3rd, and does not run again
		// over 5 more.
		ChaosMobsMod.queueServerWork(3, () -> runs[0]++);
		world.tick(2);
		assertEquals(0, runs[0]);
		world.tick(1);
		assertEquals(1, runs[0]);
		world.tick(5);
		assertEquals(1, runs[0]);
	}

	@Test
	void badConsoleCommandsChangeNothing() {
		TestWorld world = new TestWorld();
		Squid squid = world.spawn(EntityType.SQUID, 0, 64, 0);
		// Each command fails: an unknown entity type, a word as a coordinate, an unknown type in a
		// selector, @p with no player present, an unknown effect, sprint without a duration, an
		// unknown weather and an unknown command.
		for (String command : List.of("summon chaos_mobs:nothing 0 64 0", "summon minecraft:squid 0 sixty 0", "damage @e[type=chaos_mobs:nothing] 5", "damage @p 5", "effect give @e[type=minecraft:squid] minecraft:nothing",
				"tick sprint", "weather snow", "frobnicate"))
			world.run(command);
		// Afterwards the squid is still the only entity, at 10 health with no effects, and it is
		// not thundering.
		assertEquals(List.of(squid), world.level.getEntities().getAll());
		assertEquals(10, squid.getHealth());
		assertTrue(squid.getActiveEffects().isEmpty());
		assertFalse(world.level.isThundering());
	}
}
