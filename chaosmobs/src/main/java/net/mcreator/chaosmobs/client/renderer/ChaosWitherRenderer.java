/*
 * Draws the chaos wither with the ModelChaosWither mesh baked from its layer, a 0.5 block shadow
 * radius and one fixed texture. It creates a plain LivingEntityRenderState, so no fields specific
 * to this entity reach the model or the texture choice.
 */
package net.mcreator.chaosmobs.client.renderer;

import net.mcreator.chaosmobs.client.model.ModelChaosWither;
import net.mcreator.chaosmobs.entity.ChaosWitherEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

public class ChaosWitherRenderer extends MobRenderer<ChaosWitherEntity, LivingEntityRenderState, ModelChaosWither> {
	public ChaosWitherRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelChaosWither(context.bakeLayer(ModelChaosWither.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public ResourceLocation getTextureLocation(LivingEntityRenderState state) {
		// The same texture comes back for every state, so every chaos wither looks alike.
		return ResourceLocation.parse("chaos_mobs:textures/entities/chaos_wither.png");
	}
}
