/*
 * Binds each of the mod's entity types to the renderer that draws it. This runs once, when the
 * client fires the renderer registration event.
 */
package net.mcreator.chaosmobs.init;

import net.mcreator.chaosmobs.client.renderer.ChaosWitherRenderer;
import net.mcreator.chaosmobs.client.renderer.SentryRenderer;
import net.mcreator.chaosmobs.client.renderer.TheDoctorRenderer;
import net.mcreator.chaosmobs.client.renderer.WallyWestRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Dist.CLIENT registers this subscriber only on the client, where renderer classes exist.
 */
@EventBusSubscriber(Dist.CLIENT)
public class ChaosMobsModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The .get() calls resolve deferred entity holders, which are already filled by the time
		// renderers are registered.
		event.registerEntityRenderer(ChaosMobsModEntities.CHAOS_WITHER.get(), ChaosWitherRenderer::new);
		// The projectile gets no model of its own. ThrownItemRenderer draws it as a flat item
		// sprite.
		event.registerEntityRenderer(ChaosMobsModEntities.CHAOS_WITHER_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(ChaosMobsModEntities.WALLY_WEST.get(), WallyWestRenderer::new);
		event.registerEntityRenderer(ChaosMobsModEntities.THE_DOCTOR.get(), TheDoctorRenderer::new);
		event.registerEntityRenderer(ChaosMobsModEntities.SENTRY.get(), SentryRenderer::new);
	}
}
