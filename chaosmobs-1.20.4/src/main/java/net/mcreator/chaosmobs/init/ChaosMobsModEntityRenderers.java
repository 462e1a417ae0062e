/*
 * Client-only mod-bus listener that tells the game which renderer draws each of the mod's two
 * entity types when the renderer registration event fires.
 */
package net.mcreator.chaosmobs.init;

import net.mcreator.chaosmobs.client.renderer.ChaosWitherRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ChaosMobsModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(ChaosMobsModEntities.CHAOS_WITHER.get(), ChaosWitherRenderer::new);
		// Draws the projectile as a flat item sprite, using the stack that its getItem returns.
		event.registerEntityRenderer(ChaosMobsModEntities.CHAOS_WITHER_PROJECTILE.get(), ThrownItemRenderer::new);
	}
}
