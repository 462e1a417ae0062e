/*
 * Deferred item register for the mod namespace, holding four spawn eggs and one blade, each built
 * from the item properties the register supplies. register must be called with the mod event bus
 * before any holder's get, or the entries never exist.
 */
package net.mcreator.chaosmobs.init;

import net.mcreator.chaosmobs.item.UltimaBladeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ChaosMobsModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("chaos_mobs");
	public static final DeferredItem<Item> CHAOS_WITHER_SPAWN_EGG = REGISTRY.registerItem("chaos_wither_spawn_egg",
			properties -> new SpawnEggItem(ChaosMobsModEntities.CHAOS_WITHER.get(), properties));
	public static final DeferredItem<Item> ULTIMA_BLADE = REGISTRY.registerItem("ultima_blade", UltimaBladeItem::new);
	public static final DeferredItem<Item> WALLY_WEST_SPAWN_EGG = REGISTRY.registerItem("wally_west_spawn_egg", properties -> new SpawnEggItem(ChaosMobsModEntities.WALLY_WEST.get(), properties));
	public static final DeferredItem<Item> THE_DOCTOR_SPAWN_EGG = REGISTRY.registerItem("the_doctor_spawn_egg", properties -> new SpawnEggItem(ChaosMobsModEntities.THE_DOCTOR.get(), properties));
	public static final DeferredItem<Item> SENTRY_SPAWN_EGG = REGISTRY.registerItem("sentry_spawn_egg", properties -> new SpawnEggItem(ChaosMobsModEntities.SENTRY.get(), properties));

	public static void register(IEventBus bus) {
		REGISTRY.register(bus);
	}
}
