/*
 * Registers layer definitions for three entity models on the client. Each model's layer location
 * is paired with the factory that builds its mesh.
 */
package net.mcreator.chaosmobs.init;

import net.mcreator.chaosmobs.client.model.ModelChaosWither;
import net.mcreator.chaosmobs.client.model.ModelSilver_Surfer;
import net.mcreator.chaosmobs.client.model.Modelgeneric_op_charachter;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class ChaosMobsModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// A renderer that bakes a model by its LAYER_LOCATION needs the definition registered
		// here. The method reference defers building the mesh until the game asks for it.
		event.registerLayerDefinition(ModelChaosWither.LAYER_LOCATION, ModelChaosWither::createBodyLayer);
		event.registerLayerDefinition(ModelSilver_Surfer.LAYER_LOCATION, ModelSilver_Surfer::createBodyLayer);
		event.registerLayerDefinition(Modelgeneric_op_charachter.LAYER_LOCATION, Modelgeneric_op_charachter::createBodyLayer);
	}
}
