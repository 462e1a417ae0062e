package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.ICancellableEvent;

// Stand-in for NeoForge's EntityTeleportEvent: posted by tp; cancelling it keeps the entity in place
public class EntityTeleportEvent extends EntityEvent implements ICancellableEvent {
	public EntityTeleportEvent(Entity entity) {
		super(entity);
	}
}
