/*
 * Builds the chaos wither mesh on a 64 by 64 texture: a shoulder bar, a ribcage column and a
 * center head, all direct children of the root. The renderer bakes LAYER_LOCATION into a ModelPart
 * and hands it to the constructor, so the definition from createBodyLayer must be registered under
 * that same key before the renderer is made.
 */
package net.mcreator.chaosmobs.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

// Placeholder geometry: the shape of a wither, not the real art
public class ModelChaosWither extends EntityModel<LivingEntityRenderState> {
	/**
	 * Key that ChaosWitherRenderer bakes; the "main" layer name is part of the match.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("chaos_mobs", "model_chaos_wither"), "main");

	public ModelChaosWither(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Box origins and sizes are in model pixels, so the shoulder bar runs from x -10 to 10;
		// texOffs picks the top-left corner of its patch in the texture.
		partdefinition.addOrReplaceChild("shoulders", CubeListBuilder.create().texOffs(0, 16).addBox(-10.0F, 3.9F, -0.5F, 20.0F, 3.0F, 3.0F), PartPose.offset(0.0F, 0.0F, 0.0F));
		partdefinition.addOrReplaceChild("ribcage", CubeListBuilder.create().texOffs(0, 22).addBox(0.0F, 0.0F, 0.0F, 3.0F, 10.0F, 3.0F), PartPose.offset(-2.0F, 6.9F, -0.5F));
		partdefinition.addOrReplaceChild("center_head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.offset(0.0F, 0.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}
}
