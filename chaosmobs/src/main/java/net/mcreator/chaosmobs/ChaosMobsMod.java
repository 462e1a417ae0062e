/*
 * Registers the mod's content registries on the mod event bus, hooks this instance onto the game
 * event bus and runs delayed server work. Callers pass queueServerWork a tick count and an action.
 * On each server post-tick, every pending count drops by one, and the entries that reach zero are
 * run and then removed from the queue.
 */
package net.mcreator.chaosmobs;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.chaosmobs.init.ChaosMobsModEntities;
import net.mcreator.chaosmobs.init.ChaosMobsModItems;
import net.mcreator.chaosmobs.init.ChaosMobsModMobEffects;
import net.mcreator.chaosmobs.init.ChaosMobsModSounds;
import net.mcreator.chaosmobs.init.ChaosMobsModTabs;
import net.mcreator.chaosmobs.runtime.ChaosWitherGod;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@Mod("chaos_mobs")
public class ChaosMobsMod {
	public static final String MODID = "chaos_mobs";

	/**
	 * Registering on the game event bus is what lets tick receive ServerTickEvent.Post.
	 */
	public ChaosMobsMod(IEventBus modEventBus) {
		NeoForge.EVENT_BUS.register(this);
		ChaosMobsModSounds.REGISTRY.register(modEventBus);
		ChaosMobsModEntities.REGISTRY.register(modEventBus);
		ChaosMobsModItems.register(modEventBus);
		ChaosMobsModTabs.REGISTRY.register(modEventBus);
		ChaosMobsModMobEffects.REGISTRY.register(modEventBus);
		ChaosWitherGod.init();
	}

	/**
	 * A concurrent queue, so work can be added while tick walks it; each entry pairs an action
	 * with its remaining ticks.
	 */
	private static final Collection<Map.Entry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * A delay of 1 runs at the end of the next server tick. The count is checked only for exactly
	 * 0 after each decrement, so the delay has to be at least 1.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		// Due entries are gathered first and run only after the decrement pass, so work queued by
		// an action is not counted down in the same tick.
		List<Map.Entry<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			work.setValue(work.getValue() - 1);
			if (work.getValue() == 0)
				actions.add(work);
		});
		actions.forEach(e -> e.getKey().run());
		workQueue.removeAll(actions);
	}
}
