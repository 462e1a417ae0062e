/*
 * Client-only mod-bus listener that ties the chaos wither model's layer location to the method
 * building its geometry, so renderers can later bake the model under that key.
 */
package net.mcreator.chaosmobs.init;

import net.mcreator.chaosmobs.client.model.ModelChaosWither;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ChaosMobsModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(ModelChaosWither.LAYER_LOCATION, ModelChaosWither::createBodyLayer);
	}
}
