package net.minecraft.client.multiplayer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.TickRateManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's ClientLevel: a twin of each server entity, updated from the server each tick
public class ClientLevel extends Level {
	private final ServerLevel serverLevel;
	private Map<Entity, Entity> twins = new LinkedHashMap<>();

	public ClientLevel(ServerLevel serverLevel) {
		super(true);
		this.serverLevel = serverLevel;
	}

	@Override
	public TickRateManager tickRateManager() {
		return serverLevel.tickRateManager();
	}

	public void tick(BooleanSupplier hasTimeLeft) {
		if (!this.tickRateManager().isFrozen())
			List.copyOf(this.entities).forEach(Entity::tick);
	}

	public Iterable<Entity> entitiesForRendering() {
		return List.copyOf(this.entities);
	}

	/**
	 * Copies state straight from the server's entity objects and rebuilds the twin map on each
	 * call; the real client level learns of entities only through network packets.
	 */
	public void updateFromServer() {
		Map<Entity, Entity> updated = new LinkedHashMap<>();
		for (Entity entity : serverLevel.getEntities().getAll()) {
			if (entity.isRemoved())
				continue;
			Entity twin = twins.containsKey(entity) ? twins.get(entity) : entity.getType().create(this, EntitySpawnReason.LOAD);
			twin.setUUID(entity.getUUID());
			twin.setPos(entity.getX(), entity.getY(), entity.getZ());
			twin.setYRot(entity.getYRot());
			twin.setXRot(entity.getXRot());
			twin.setDeltaMovement(entity.getDeltaMovement());
			twin.getEntityData().assignValues(entity.getEntityData());
			if (entity instanceof LivingEntity living && twin instanceof LivingEntity livingTwin) {
				livingTwin.swinging = living.swinging;
				livingTwin.removeAllEffects();
				living.getActiveEffects().forEach(livingTwin::forceAddEffect);
			}
			updated.put(entity, twin);
		}
		this.twins = updated;
		this.entities.clear();
		this.entities.addAll(updated.values());
	}
}
