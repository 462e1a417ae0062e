/*
 * Sets up a loaded game for the tests and gives helpers to spawn entities, run console commands,
 * advance whole ticks and find an entity's client copy.
 */
package net.mcreator.chaosmobs;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.neoforged.fml.ModLoader;

// A fresh world in the stand-in host, with the mod loaded by ModLoader as the start does
public class TestWorld {
	public final Minecraft minecraft = new Minecraft(ModLoader.load());
	public final ServerLevel level = minecraft.server.overworld();

	public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
		T entity = type.create(level, EntitySpawnReason.COMMAND);
		entity.setPos(x, y, z);
		level.addFreshEntity(entity);
		return entity;
	}

	public void run(String command) {
		minecraft.server.getCommands().performPrefixedCommand(minecraft.server.createCommandSourceStack(), command);
		// Keeps ticking while a sprint is running, so a tick sprint command returns only after all
		// its ticks have run.
		while (level.tickRateManager().checkShouldSprintThisTick())
			minecraft.tick();
	}

	public void tick(int ticks) {
		run("tick sprint " + ticks);
	}

	public Entity twin(Entity entity) {
		for (Entity twin : minecraft.level.entitiesForRendering())
			if (twin.getUUID().equals(entity.getUUID()))
				return twin;
		// Throwing AssertionError fails the calling test when no client entity has the same UUID.
		throw new AssertionError("no client twin of " + entity.getType());
	}
}
