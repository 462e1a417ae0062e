/*
 * Builds a two-part mesh, a body box and a flat board below it, on a 64 by 64 texture. The
 * constructor takes the root baked from the layer that createBodyLayer describes, under
 * LAYER_LOCATION.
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

// Placeholder geometry: a figure on a board, not the real art
public class ModelSilver_Surfer extends EntityModel<LivingEntityRenderState> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("chaos_mobs", "model_silver_surfer"), "main");

	public ModelSilver_Surfer(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The body spans y 0 to 12 and x -4 to 4 in model pixels.
		partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 16).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F), PartPose.offset(0.0F, 0.0F, 0.0F));
		// Offset 24 pixels down, the board sits 12 pixels below the body's lower edge; it is 12
		// wide and 24 long, centered on the origin in x and z.
		partdefinition.addOrReplaceChild("board", CubeListBuilder.create().texOffs(0, 32).addBox(-6.0F, 0.0F, -12.0F, 12.0F, 1.0F, 24.0F), PartPose.offset(0.0F, 24.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}
}
