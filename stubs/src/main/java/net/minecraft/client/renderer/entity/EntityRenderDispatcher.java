package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

// Stand-in for Minecraft's EntityRenderDispatcher: one renderer per entity type
public class EntityRenderDispatcher {
	private static final int FULL_BRIGHT = 0xF000F0;
	private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();

	public EntityRenderDispatcher(Map<EntityType<?>, EntityRendererProvider<?>> providers, EntityRendererProvider.Context context) {
		providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T, ?> getRenderer(T entity) {
		return (EntityRenderer<? super T, ?>) renderers.get(entity.getType());
	}

	public <E extends Entity> void render(E entity, float partialTick, MultiBufferSource bufferSource) {
		EntityRenderer<? super E, ?> renderer = this.getRenderer(entity);
		if (renderer != null)
			render(renderer, entity, partialTick, bufferSource);
	}

	private static <E extends Entity, S extends EntityRenderState> void render(EntityRenderer<? super E, S> renderer, E entity, float partialTick, MultiBufferSource bufferSource) {
		S state = renderer.createRenderState();
		renderer.extractRenderState(entity, state, partialTick);
		// Always draws at full brightness with a fresh pose stack; the real dispatcher takes the
		// light value and pose stack from its caller.
		renderer.render(state, new PoseStack(), bufferSource, FULL_BRIGHT);
	}
}
