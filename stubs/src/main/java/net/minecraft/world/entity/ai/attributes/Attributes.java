package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

// Stand-in for Minecraft's Attributes: the attributes the mod names, with vanilla's default values
public class Attributes {
	public static final Holder<Attribute> ARMOR = register("armor", 0.0);
	public static final Holder<Attribute> ARMOR_TOUGHNESS = register("armor_toughness", 0.0);
	public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage", 2.0);
	public static final Holder<Attribute> ATTACK_KNOCKBACK = register("attack_knockback", 0.0);
	public static final Holder<Attribute> ATTACK_SPEED = register("attack_speed", 4.0);
	public static final Holder<Attribute> BLOCK_INTERACTION_RANGE = register("block_interaction_range", 4.5);
	public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = register("entity_interaction_range", 3.0);
	public static final Holder<Attribute> FOLLOW_RANGE = register("follow_range", 32.0);
	public static final Holder<Attribute> GRAVITY = register("gravity", 0.08);
	public static final Holder<Attribute> JUMP_STRENGTH = register("jump_strength", 0.42);
	public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("knockback_resistance", 0.0);
	public static final Holder<Attribute> MAX_HEALTH = register("max_health", 20.0);
	public static final Holder<Attribute> MOVEMENT_SPEED = register("movement_speed", 0.7);
	public static final Holder<Attribute> SPAWN_REINFORCEMENTS_CHANCE = register("spawn_reinforcements", 0.0);
	public static final Holder<Attribute> STEP_HEIGHT = register("step_height", 0.6);

	private static Holder<Attribute> register(String name, double defaultValue) {
		// Attributes get only a default here, with no minimum or maximum, and are held directly
		// rather than registered as in Minecraft.
		return Holder.direct(new Attribute("attribute.name." + name, defaultValue));
	}
}
