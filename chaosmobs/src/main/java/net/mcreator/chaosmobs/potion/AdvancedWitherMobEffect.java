/*
 * Defines a harmful status effect that pushes many of the target's combat and movement attributes
 * far down through attribute modifiers. It also runs a procedure every tick. The game adds the
 * modifiers when the effect is applied and removes them when it ends. Each tick calls
 * AdvancedWitherOnEffectActiveTickProcedure with the level and entity, then defers to the base
 * effect tick.
 */
package net.mcreator.chaosmobs.potion;

import net.mcreator.chaosmobs.procedures.AdvancedWitherOnEffectActiveTickProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class AdvancedWitherMobEffect extends MobEffect {
	public AdvancedWitherMobEffect() {
		// The int argument is the effect's color in packed form.
		super(MobEffectCategory.HARMFUL, -16777216);
		// Looks up the vanilla wither ambient sound by id and plays it when the effect is added.
		this.withSoundOnAdded(BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.wither.ambient")));
		// The id names this modifier on the attribute, so it can be found and removed when the
		// effect ends. The amount is scaled by amplifier + 1, so level II applies -2048.
		this.addAttributeModifier(Attributes.ARMOR, ResourceLocation.fromNamespaceAndPath("chaos_mobs", "effect.advanced_wither_0"), -1024, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
		this.addAttributeModifier(Attributes.ARMOR_TOUGHNESS, ResourceLocation.fromNamespaceAndPath("chaos_mobs", "effect.advanced_wither_1"), -1024, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
		// ADD_MULTIPLIED_BASE adds base × amount. For example, a base attack damage of 2 gives 2 +
		// 2 × -1024 = -2046, which the attribute clamps to its minimum. A base of 0 stays 0.
		this.addAttributeModifier(Attributes.ATTACK_DAMAGE, ResourceLocation.fromNamespaceAndPath("chaos_mobs", "effect.advanced_wither_2"), -1024, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
		this.addAttributeModifier(Attributes.ATTACK_KNOCKBACK, ResourceLocation.fromNamespaceAndPath("chaos_mobs", "effect.advanced_wither_3"), -1024, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
		this.addAttributeModifier(Attributes.ATTACK_SPEED, ResourceLocation.fromNamespaceAndPath("chaos_mobs", "effect.advanced_wither_4"), -1024, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
		this.addAttributeModifier(Attributes.GRAVITY, ResourceLocation.fromNamespaceAndPath("chaos_mobs", "effect.advanced_wither_5"), -1024, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
		// ADD_MULTIPLIED_TOTAL multiplies the running total by 1 + amount, here a factor of -1023.
		// Any positive range becomes negative and is clamped to the attribute's minimum.
		this.addAttributeModifier(Attributes.BLOCK_INTERACTION_RANGE, ResourceLocation.fromNamespaceAndPath("chaos_mobs", "effect.advanced_wither_6"), -1024, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
		this.addAttributeModifier(Attributes.ENTITY_INTERACTION_RANGE, ResourceLocation.fromNamespaceAndPath("chaos_mobs", "effect.advanced_wither_7"), -1024, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
		this.addAttributeModifier(Attributes.FOLLOW_RANGE, ResourceLocation.fromNamespaceAndPath("chaos_mobs", "effect.advanced_wither_8"), -1024, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
		this.addAttributeModifier(Attributes.JUMP_STRENGTH, ResourceLocation.fromNamespaceAndPath("chaos_mobs", "effect.advanced_wither_9"), -1024, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
		this.addAttributeModifier(Attributes.KNOCKBACK_RESISTANCE, ResourceLocation.fromNamespaceAndPath("chaos_mobs", "effect.advanced_wither_10"), -1024, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
		// This and the next three modifiers have amount 0. They add 0 × base = 0 and leave these
		// attributes unchanged.
		this.addAttributeModifier(Attributes.MOVEMENT_SPEED, ResourceLocation.fromNamespaceAndPath("chaos_mobs", "effect.advanced_wither_11"), 0, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
		this.addAttributeModifier(Attributes.STEP_HEIGHT, ResourceLocation.fromNamespaceAndPath("chaos_mobs", "effect.advanced_wither_12"), 0, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
		this.addAttributeModifier(Attributes.SPAWN_REINFORCEMENTS_CHANCE, ResourceLocation.fromNamespaceAndPath("chaos_mobs", "effect.advanced_wither_13"), 0, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
		this.addAttributeModifier(Attributes.MAX_HEALTH, ResourceLocation.fromNamespaceAndPath("chaos_mobs", "effect.advanced_wither_14"), 0, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
		// The procedure runs before the base tick. Super's boolean is passed through: false would
		// remove the effect, and the base implementation keeps it.
		AdvancedWitherOnEffectActiveTickProcedure.execute(level, entity);
		return super.applyEffectTick(level, entity, amplifier);
	}
}
