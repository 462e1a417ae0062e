package net.minecraft.server.level;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

// Stand-in for Minecraft's ServerPlayer: the player of a server level
public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level) {
		super(EntityType.PLAYER, level);
	}
}
