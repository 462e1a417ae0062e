package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

// Stand-in for Minecraft's client with its integrated server
public class Minecraft {
	public final MinecraftServer server = new MinecraftServer();
	public final ClientLevel level = new ClientLevel(server.overworld());
	private final EntityRenderDispatcher entityRenderDispatcher;

	public Minecraft(IEventBus modBus) {
		Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
		Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
		modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
		this.entityRenderDispatcher = new EntityRenderDispatcher(providers, new EntityRendererProvider.Context(layers));
	}

	/**
	 * Server tick, copy to the client level, then client tick, all on this thread; the real
	 * integrated server runs on its own thread.
	 */
	public void tick() {
		server.tickServer(() -> true);
		level.updateFromServer();
		level.tick(() -> true);
	}

	public EntityRenderDispatcher getEntityRenderDispatcher() {
		return entityRenderDispatcher;
	}
}
