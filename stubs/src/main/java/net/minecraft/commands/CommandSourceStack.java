package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

// Stand-in for Minecraft's CommandSourceStack: where a command runs, as whom, and whether failures print
public class CommandSourceStack {
	private final Vec3 position;
	private final ServerLevel level;
	private final String textName;
	@Nullable
	private final Entity entity;
	private final boolean silent;

	/**
	 * Source, rotation, permission level, display name and server are discarded.
	 */
	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permissionLevel, String textName, Component displayName, MinecraftServer server, @Nullable Entity entity) {
		this(position, level, textName, entity, false);
	}

	private CommandSourceStack(Vec3 position, ServerLevel level, String textName, @Nullable Entity entity, boolean silent) {
		this.position = position;
		this.level = level;
		this.textName = textName;
		this.entity = entity;
		this.silent = silent;
	}

	public CommandSourceStack withSuppressedOutput() {
		return new CommandSourceStack(position, level, textName, entity, true);
	}

	public Vec3 getPosition() {
		return position;
	}

	public ServerLevel getLevel() {
		return level;
	}

	@Nullable
	public Entity getEntity() {
		return entity;
	}

	public void sendFailure(Component message) {
		// Prints to standard output rather than sending to the source.
		if (!silent)
			System.out.println("[" + textName + "] " + message.getString());
	}
}
