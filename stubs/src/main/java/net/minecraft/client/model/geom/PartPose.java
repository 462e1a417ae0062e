package net.minecraft.client.model.geom;

// Stand-in for Minecraft's PartPose: a part's offset and rotation
public record PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
	public static PartPose offset(float x, float y, float z) {
		return new PartPose(x, y, z, 0.0F, 0.0F, 0.0F);
	}
}
