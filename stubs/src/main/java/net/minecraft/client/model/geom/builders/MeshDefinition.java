package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

// Stand-in for Minecraft's MeshDefinition: the root part of a model
public class MeshDefinition {
	private final PartDefinition root = new PartDefinition(PartPose.offset(0.0F, 0.0F, 0.0F));

	public PartDefinition getRoot() {
		return root;
	}
}
