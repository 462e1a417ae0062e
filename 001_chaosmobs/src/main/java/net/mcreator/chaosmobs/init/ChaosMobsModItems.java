package net.mcreator.chaosmobs.init;

import net.mcreator.chaosmobs.item.UltimaBladeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ChaosMobsModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("chaos_mobs");
	public static final DeferredItem<Item> CHAOS_WITHER_SPAWN_EGG = REGISTRY.register("chaos_wither_spawn_egg",
			() -> new SpawnEggItem(ChaosMobsModEntities.CHAOS_WITHER.get(), new Item.Properties()));
	public static final DeferredItem<Item> ULTIMA_BLADE = REGISTRY.register("ultima_blade", UltimaBladeItem::new);
	public static final DeferredItem<Item> WALLY_WEST_SPAWN_EGG = REGISTRY.register("wally_west_spawn_egg", () -> new SpawnEggItem(ChaosMobsModEntities.WALLY_WEST.get(), new Item.Properties()));
	public static final DeferredItem<Item> THE_DOCTOR_SPAWN_EGG = REGISTRY.register("the_doctor_spawn_egg", () -> new SpawnEggItem(ChaosMobsModEntities.THE_DOCTOR.get(), new Item.Properties()));
	public static final DeferredItem<Item> SENTRY_SPAWN_EGG = REGISTRY.register("sentry_spawn_egg", () -> new SpawnEggItem(ChaosMobsModEntities.SENTRY.get(), new Item.Properties()));

	public static void register(IEventBus bus) {
		REGISTRY.register(bus);
	}
}
