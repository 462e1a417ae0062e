/*
 * Creates the mod's own creative tab, which lists its spawn eggs and its blade. It also adds the
 * chaos wither spawn egg to the vanilla spawn-egg tab. The custom tab lives in a deferred
 * register. The vanilla addition runs on the game event bus each time any tab's contents are
 * built.
 */
package net.mcreator.chaosmobs.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class ChaosMobsModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "chaos_mobs");
	/**
	 * Icon and contents are lambdas, so the item holders are read only when the tab is shown or
	 * rebuilt, after items are registered.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CHAOS = REGISTRY.register("chaos",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.chaos_mobs.chaos")).icon(() -> new ItemStack(ChaosMobsModItems.ULTIMA_BLADE.get()))
					.displayItems((parameters, tabData) -> {
						// Entries appear in the tab in the order they are accepted here.
						tabData.accept(ChaosMobsModItems.CHAOS_WITHER_SPAWN_EGG.get());
						tabData.accept(ChaosMobsModItems.ULTIMA_BLADE.get());
						tabData.accept(ChaosMobsModItems.WALLY_WEST_SPAWN_EGG.get());
						tabData.accept(ChaosMobsModItems.THE_DOCTOR_SPAWN_EGG.get());
						tabData.accept(ChaosMobsModItems.SENTRY_SPAWN_EGG.get());
					}).withSearchBar().build());

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The event fires once for each tab. Without this check, the egg would be added to every
		// tab.
		if (tabData.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
			tabData.accept(ChaosMobsModItems.CHAOS_WITHER_SPAWN_EGG.get());
		}
	}
}
