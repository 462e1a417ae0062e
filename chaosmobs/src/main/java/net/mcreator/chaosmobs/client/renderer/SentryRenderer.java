/*
 * Draws the sentry mob with the shared humanoid model, a swappable skin and a glowing overlay. On
 * each frame, extractRenderState stores the entity in both the renderer and its AnimatedModel.
 * This is needed because the plain LivingEntityRenderState carries neither the texture name nor
 * the animation states. getTextureLocation and setupAnim then read that stored entity, so they
 * depend on extraction having run first.
 */
package net.mcreator.chaosmobs.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import net.mcreator.chaosmobs.client.model.Modelgeneric_op_charachter;
import net.mcreator.chaosmobs.client.model.animations.generic_op_charachterAnimation;
import net.mcreator.chaosmobs.entity.SentryEntity;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class SentryRenderer
		extends
			MobRenderer<SentryEntity, LivingEntityRenderState, Modelgeneric_op_charachter> {
	/**
	 * Last entity passed to extractRenderState, and null until the first one. One renderer serves
	 * every sentry, so this only matches the mob being drawn when its extraction came just before.
	 */
	private SentryEntity entity = null;
	private final ResourceLocation entityTexture = ResourceLocation
			.parse("chaos_mobs:textures/entities/sentry.png");

	public SentryRenderer(EntityRendererProvider.Context context) {
		// The model is wrapped so keyframe animations can be applied, and 0.5F is the shadow
		// radius.
		super(context, new AnimatedModel(context.bakeLayer(Modelgeneric_op_charachter.LAYER_LOCATION)), 0.5F);
		addLayer(new RenderLayer<LivingEntityRenderState, Modelgeneric_op_charachter>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation
					.parse("chaos_mobs:textures/entities/sentry_e.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
					LivingEntityRenderState renderState, float yRot, float xRot) {
				// The eyes render type draws the overlay texture full-bright over the base skin,
				// so its pixels glow in darkness.
				VertexConsumer vertexconsumer = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
				this.getParentModel().renderToBuffer(poseStack, vertexconsumer, packedLight,
						OverlayTexture.NO_OVERLAY);
			}
		});
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public void extractRenderState(SentryEntity entity, LivingEntityRenderState state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		// Both copies are needed: getTextureLocation reads this field, and setupAnim reads the
		// model's.
		this.entity = entity;
		if (this.model instanceof AnimatedModel animatedModel) {
			animatedModel.setEntity(entity);
		}
	}

	public ResourceLocation getTextureLocation(LivingEntityRenderState state) {
		// Before any extraction, the default texture is returned. When the branch is taken, the
		// entity's name becomes a path, e.g. "sentry_red" gives
		// chaos_mobs:textures/entities/sentry_red.png.
		if (entity != null && entity.getTexture() != "sentry") {
			return ResourceLocation
					.parse("chaos_mobs:textures/entities/" + entity.getTexture() + ".png");
		} else {
			return entityTexture;
		}
	}

	private static final class AnimatedModel extends Modelgeneric_op_charachter {
		private SentryEntity entity = null;
		private final KeyframeAnimation flyAnimation;
		private final KeyframeAnimation flypunchAnimation;
		private final KeyframeAnimation flydleAnimation;
		private final KeyframeAnimation flypunch2Animation;

		public AnimatedModel(ModelPart root) {
			super(root);
			this.flyAnimation = safeBake(generic_op_charachterAnimation.fly);
			this.flypunchAnimation = safeBake(generic_op_charachterAnimation.flypunch);
			this.flydleAnimation = safeBake(generic_op_charachterAnimation.flydle);
			this.flypunch2Animation = safeBake(generic_op_charachterAnimation.flypunch2);
		}

		// Falls back to an empty animation if the definition cannot be baked against this model
		private KeyframeAnimation safeBake(AnimationDefinition animation) {
			try {
				return animation.bake(this.root);
			} catch (IllegalArgumentException ignored) {
				// It has zero length, no looping and no channels, so applying it moves nothing and
				// setupAnim needs no null checks.
				return new AnimationDefinition(0.0f, false, Map.of()).bake(this.root);
			}
		}

		public void setEntity(SentryEntity entity) {
			this.entity = entity;
		}

		@Override
		public void setupAnim(LivingEntityRenderState renderState) {
			// Resetting first keeps last frame's offsets from carrying over, since each animation
			// below is applied onto the current pose.
			this.root().getAllParts().forEach(ModelPart::resetPose);
			this.flyAnimation.applyWalk(renderState.walkAnimationPos, renderState.walkAnimationSpeed, 1.0f, 1.0f);
			// The entity must already be set, because its animation states are read directly. Each
			// keyed animation plays only while its state is started.
			this.flypunchAnimation.apply(this.entity.animationState1, renderState.ageInTicks, 1.0f);
			this.flydleAnimation.apply(this.entity.animationState2, renderState.ageInTicks, 1.0f);
			this.flypunch2Animation.apply(this.entity.animationState3, renderState.ageInTicks, 1.0f);
			super.setupAnim(renderState);
		}
	}
}
