package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.fml.ModLoader;

// Stand-in for the game's client entry point: loads the mod as NeoForge does, opens a world with one player at 0 64 0,
// then runs one command a line from standard input and prints every entity after it
public class Main {
	/**
	 * args is ignored; the real entry point reads launch options from it and opens the game
	 * window.
	 */
	public static void main(String[] args) throws IOException {
		Minecraft minecraft = new Minecraft(ModLoader.load());
		for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
			CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id);
			System.out.println("tab " + id + " \"" + tab.getDisplayName().getString() + "\" icon " + tab.getIconItem() + ": " + tab.getDisplayItems());
		}
		ServerLevel level = minecraft.server.overworld();
		ServerPlayer player = new ServerPlayer(level);
		player.setPos(0, 64, 0);
		level.addFreshEntity(player);
		CommandSourceStack console = minecraft.server.createCommandSourceStack();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			if (line.isBlank())
				continue;
			System.out.println("> " + line);
			minecraft.server.getCommands().performPrefixedCommand(console, line);
			while (level.tickRateManager().checkShouldSprintThisTick())
				minecraft.tick();
			Map<UUID, List<RenderType>> drawn = new HashMap<>();
			for (Entity twin : minecraft.level.entitiesForRendering()) {
				MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
				minecraft.getEntityRenderDispatcher().render(twin, 0.0F, buffers);
				drawn.put(twin.getUUID(), buffers.drawn);
			}
			System.out.println("  world: day time " + level.getDayTime() + (level.isThundering() ? ", thundering" : ""));
			for (Entity entity : level.getEntities().getAll())
				System.out.println("  " + describe(entity, drawn.getOrDefault(entity.getUUID(), List.of())));
		}
	}

	private static String describe(Entity entity, List<RenderType> drawn) {
		StringBuilder line = new StringBuilder("#" + entity.getId() + " " + entity.getType());
		line.append(String.format(" at %.1f %.1f %.1f", entity.getX(), entity.getY(), entity.getZ()));
		if (entity instanceof LivingEntity living)
			line.append(String.format(" health %.1f/%.1f", living.getHealth(), living.getMaxHealth()));
		if (entity.isRemoved())
			line.append(" removed ").append(entity.getRemovalReason());
		if (entity.isOnFire())
			line.append(" on fire");
		if (entity instanceof LivingEntity living && !living.getActiveEffects().isEmpty())
			line.append(" effects ").append(living.getActiveEffects());
		List<String> textures = new ArrayList<>();
		drawn.forEach(type -> textures.add(type.texture().toString()));
		if (!textures.isEmpty())
			line.append(" drawn ").append(textures);
		return line.toString();
	}
}
