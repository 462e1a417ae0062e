package net.minecraft.commands;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityTeleportEvent;

// Stand-in for Minecraft's command dispatcher, for the console and for the mod's own commands:
// summon, tp, weather, tick, damage, effect give and give. Targets are @p and @e[type=<id>].
// A bad command, type or target is reported and changes nothing.
public class Commands {
	private static final AABB EVERYWHERE = new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7);

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		String[] args = command.replaceFirst("^/", "").trim().split("\\s+");
		ServerLevel level = source.getLevel();
		try {
			switch (args[0]) {
				case "summon" -> {
					// Coordinates are required plain numbers; the real command also accepts ~
					// relative forms and defaults to the source's position, while here ~ fails to
					// parse and is reported.
					Entity entity = entityType(args[1]).create(level, EntitySpawnReason.COMMAND);
					entity.setPos(Double.parseDouble(args[2]), Double.parseDouble(args[3]), Double.parseDouble(args[4]));
					level.addFreshEntity(entity);
				}
				case "tp" -> {
					Entity entity = source.getEntity();
					double x = Double.parseDouble(args[1]), y = Double.parseDouble(args[2]), z = Double.parseDouble(args[3]);
					if (entity == null)
						throw new IllegalArgumentException("tp needs an entity to run as");
					if (!NeoForge.EVENT_BUS.post(new EntityTeleportEvent(entity)).isCanceled())
						entity.teleportTo(x, y, z);
				}
				// Only thunder and clear, with no duration; the real command also has rain and an
				// optional duration.
				case "weather" -> level.setThundering(switch (args[1]) {
					case "thunder" -> true;
					case "clear" -> false;
					default -> throw new IllegalArgumentException("Unknown weather " + args[1]);
				});
				case "tick" -> {
					switch (args[1]) {
						case "freeze" -> level.tickRateManager().setFrozen(true);
						case "unfreeze" -> level.tickRateManager().setFrozen(false);
						case "sprint" -> level.tickRateManager().requestGameToSprint(Integer.parseInt(args[2]));
						default -> throw new IllegalArgumentException("Unknown tick command " + args[1]);
					}
				}
				case "damage" -> {
					List<Entity> targets = targets(source, args[1]);
					float amount = Float.parseFloat(args[2]);
					// The damage type is always generic and 'by' follows the amount directly; the
					// real command needs a damage type before 'by'.
					Entity attacker = args.length > 4 && args[3].equals("by") ? targets(source, args[4]).get(0) : null;
					targets.forEach(target -> target.hurt(new DamageSource(level.holderOrThrow(DamageTypes.GENERIC), attacker), amount));
				}
				case "effect" -> {
					List<Entity> targets = targets(source, args[2]);
					MobEffect effect = registered(BuiltInRegistries.MOB_EFFECT.getValue(ResourceLocation.parse(args[3])), args[3]);
					int seconds = args.length > 4 ? Integer.parseInt(args[4]) : 30;
					int amplifier = args.length > 5 ? Integer.parseInt(args[5]) : 0;
					if (!args[1].equals("give"))
						throw new IllegalArgumentException("Unknown effect command " + args[1]);
					for (Entity target : targets)
						if (target instanceof LivingEntity living)
							living.addEffect(new MobEffectInstance(Holder.direct(effect), seconds * 20, amplifier));
				}
				case "give" -> {
					List<Entity> targets = targets(source, args[1]);
					Item item = registered(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(args[2])), args[2]);
					for (Entity target : targets)
						if (target instanceof Player player)
							player.getInventory().add(new ItemStack(item));
				}
				default -> throw new IllegalArgumentException("Unknown command " + args[0]);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			source.sendFailure(Component.literal("Bad command '" + command + "': " + e.getMessage()));
		}
	}

	private static EntityType<?> entityType(String id) {
		return registered(BuiltInRegistries.ENTITY_TYPE.getValue(ResourceLocation.parse(id)), id);
	}

	private static <T> T registered(T value, String id) {
		if (value == null)
			throw new IllegalArgumentException("Unknown id " + id);
		return value;
	}

	private static List<Entity> targets(CommandSourceStack source, String selector) {
		List<Entity> targets;
		if (selector.equals("@p")) {
			targets = source.getLevel().getEntitiesOfClass(Player.class, EVERYWHERE, Entity::isAlive).stream().min(Comparator.comparingDouble(player -> player.distanceToSqr(source.getPosition())))
					.<Entity>map(player -> player).stream().toList();
		} else if (selector.startsWith("@e[type=") && selector.endsWith("]")) {
			EntityType<?> type = entityType(selector.substring(8, selector.length() - 1));
			targets = source.getLevel().getEntitiesOfClass(Entity.class, EVERYWHERE, entity -> entity.getType() == type);
		} else {
			throw new IllegalArgumentException("Unknown target " + selector);
		}
		if (targets.isEmpty())
			throw new IllegalArgumentException("No entity was found for " + selector);
		return targets;
	}
}
