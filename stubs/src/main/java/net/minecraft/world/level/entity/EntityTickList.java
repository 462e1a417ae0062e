package net.minecraft.world.level.entity;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.entity.Entity;

// Stand-in for Minecraft's EntityTickList: entities added while it runs tick from the next tick
public class EntityTickList {
	private final List<Entity> entities;

	public EntityTickList(List<Entity> entities) {
		this.entities = entities;
	}

	public void forEach(Consumer<Entity> action) {
		List.copyOf(entities).forEach(action);
	}
}
