package net.mcreator.chaosmobs.init;

import net.mcreator.chaosmobs.item.UltimaBladeItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ChaosMobsModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("chaos_mobs");
	public static final DeferredItem<Item> CHAOS_WITHER_SPAWN_EGG = REGISTRY.register("chaos_wither_spawn_egg",
			() -> new DeferredSpawnEggItem(ChaosMobsModEntities.CHAOS_WITHER, -13434829, -1, new Item.Properties()));
	public static final DeferredItem<Item> ULTIMA_BLADE = REGISTRY.register("ultima_blade", UltimaBladeItem::new);

	public static void register(IEventBus bus) {
		REGISTRY.register(bus);
	}
}
