package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.state.ThrownItemRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;

// Stand-in for Minecraft's ThrownItemRenderer: draws the entity's item with the item's texture
public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T, ThrownItemRenderState> {
	public ThrownItemRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ThrownItemRenderState createRenderState() {
		return new ThrownItemRenderState();
	}

	@Override
	public void extractRenderState(T entity, ThrownItemRenderState state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		state.item = entity.getItem();
	}

	@Override
	public void render(ThrownItemRenderState state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		ResourceLocation item = BuiltInRegistries.ITEM.getKey(state.item.getItem());
		// Draws nothing and only opens a buffer for the item id's textures/item/<path>.png; the
		// real renderer draws the item model.
		bufferSource.getBuffer(RenderType.entityCutoutNoCull(ResourceLocation.fromNamespaceAndPath(item.namespace(), "textures/item/" + item.path() + ".png")));
	}
}
