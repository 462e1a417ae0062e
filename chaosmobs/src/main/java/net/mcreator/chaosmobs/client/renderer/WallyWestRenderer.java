/*
 * Renders the Wally West mob with the shared humanoid model, a skin named by the entity, and a
 * glowing overlay that shows only when a display procedure allows it. extractRenderState records
 * the entity on the renderer and on its AnimatedModel. Texture choice, the overlay check and
 * animation all read that record rather than the render state. Animation adds a movement-driven
 * run cycle, then five keyed animations, each tied to one of the entity's numbered animation
 * states.
 */
package net.mcreator.chaosmobs.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import net.mcreator.chaosmobs.client.model.Modelgeneric_op_charachter;
import net.mcreator.chaosmobs.client.model.animations.generic_op_charachterAnimation;
import net.mcreator.chaosmobs.entity.WallyWestEntity;
import net.mcreator.chaosmobs.procedures.WallyWestemissiveDisplayConditionProcedure;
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

public class WallyWestRenderer
		extends
			MobRenderer<WallyWestEntity, LivingEntityRenderState, Modelgeneric_op_charachter> {
	/**
	 * Most recently extracted entity, shared by getTextureLocation and the overlay layer's display
	 * check. It is null until the first extraction.
	 */
	private WallyWestEntity entity = null;
	private final ResourceLocation entityTexture = ResourceLocation
			.parse("chaos_mobs:textures/entities/wally_west.png");

	public WallyWestRenderer(EntityRendererProvider.Context context) {
		// AnimatedModel wraps the baked humanoid layer; 0.5F is the shadow radius.
		super(context, new AnimatedModel(context.bakeLayer(Modelgeneric_op_charachter.LAYER_LOCATION)), 0.5F);
		addLayer(new RenderLayer<LivingEntityRenderState, Modelgeneric_op_charachter>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation
					.parse("chaos_mobs:textures/entities/wally_west_e.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
					LivingEntityRenderState renderState, float yRot, float xRot) {
				// Here entity is the enclosing renderer's field, so the check sees the last
				// extracted mob. When execute returns false, the overlay is skipped for the frame
				// and only the base skin shows.
				if (WallyWestemissiveDisplayConditionProcedure.execute(entity)) {
					// The eyes render type draws the overlay full-bright, so it glows regardless
					// of light level.
					VertexConsumer vertexconsumer = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
					this.getParentModel().renderToBuffer(poseStack, vertexconsumer, packedLight,
							OverlayTexture.NO_OVERLAY);
				}
			}
		});
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public void extractRenderState(WallyWestEntity entity, LivingEntityRenderState state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		this.entity = entity;
		// setupAnim only receives the render state, so the model gets the entity here to reach its
		// animation states.
		if (this.model instanceof AnimatedModel animatedModel) {
			animatedModel.setEntity(entity);
		}
	}

	public ResourceLocation getTextureLocation(LivingEntityRenderState state) {
		// If no entity has been extracted yet, wally_west.png is used. When the branch is taken, a
		// name such as "wally_west_alt" becomes chaos_mobs:textures/entities/wally_west_alt.png.
		if (entity != null && entity.getTexture() != "wally_west") {
			return ResourceLocation
					.parse("chaos_mobs:textures/entities/" + entity.getTexture() + ".png");
		} else {
			return entityTexture;
		}
	}

	private static final class AnimatedModel extends Modelgeneric_op_charachter {
		private WallyWestEntity entity = null;
		private final KeyframeAnimation wallyrunAnimation;
		private final KeyframeAnimation framebreakAnimation;
		private final KeyframeAnimation framebreak2Animation;
		private final KeyframeAnimation aurafarmrunAnimation;
		private final KeyframeAnimation framebreak3Animation;
		private final KeyframeAnimation framebreak4Animation;

		public AnimatedModel(ModelPart root) {
			super(root);
			this.wallyrunAnimation = safeBake(generic_op_charachterAnimation.wallyrun);
			this.framebreakAnimation = safeBake(generic_op_charachterAnimation.framebreak);
			this.framebreak2Animation = safeBake(generic_op_charachterAnimation.framebreak2);
			this.aurafarmrunAnimation = safeBake(generic_op_charachterAnimation.aurafarmrun);
			this.framebreak3Animation = safeBake(generic_op_charachterAnimation.framebreak3);
			this.framebreak4Animation = safeBake(generic_op_charachterAnimation.framebreak4);
		}

		// Falls back to an empty animation if the definition cannot be baked against this model
		private KeyframeAnimation safeBake(AnimationDefinition animation) {
			try {
				return animation.bake(this.root);
			} catch (IllegalArgumentException ignored) {
				// Baking an empty definition (no length, no loop, no channels) yields an animation
				// that leaves every part unchanged, so each field is always non-null.
				return new AnimationDefinition(0.0f, false, Map.of()).bake(this.root);
			}
		}

		public void setEntity(WallyWestEntity entity) {
			this.entity = entity;
		}

		@Override
		public void setupAnim(LivingEntityRenderState renderState) {
			// Without this reset, offsets from earlier frames would remain, because the calls
			// below apply onto the current pose.
			this.root().getAllParts().forEach(ModelPart::resetPose);
			// The run cycle follows walk position and speed, so it plays only while the mob moves.
			this.wallyrunAnimation.applyWalk(renderState.walkAnimationPos, renderState.walkAnimationSpeed, 1.0f, 1.0f);
			// The entity must already be set by extractRenderState. States 1 to 5 map in order to
			// the five keyed animations, and each plays only while its state is started.
			this.framebreakAnimation.apply(this.entity.animationState1, renderState.ageInTicks, 1.0f);
			this.framebreak2Animation.apply(this.entity.animationState2, renderState.ageInTicks, 1.0f);
			this.aurafarmrunAnimation.apply(this.entity.animationState3, renderState.ageInTicks, 1.0f);
			this.framebreak3Animation.apply(this.entity.animationState4, renderState.ageInTicks, 1.0f);
			this.framebreak4Animation.apply(this.entity.animationState5, renderState.ageInTicks, 1.0f);
			// The base setup runs once all keyframe offsets are in place.
			super.setupAnim(renderState);
		}
	}
}
