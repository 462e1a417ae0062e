/*
 * Harmful status effect that, while active, drives many of its holder's combat, movement and reach
 * attributes down to their floor and runs a procedure on every tick. The constructor attaches
 * fixed modifiers, which the game applies when the effect is added and removes when it ends; the
 * overrides add a wither sound at the start and the per-tick hook.
 */
package net.mcreator.chaosmobs.potion;

import net.mcreator.chaosmobs.procedures.AdvancedWitherOnEffectActiveTickProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.common.NeoForgeMod;

public class AdvancedWitherMobEffect extends MobEffect {
	public AdvancedWitherMobEffect() {
		super(MobEffectCategory.HARMFUL, -16777216);
		// With MULTIPLY_BASE the game adds base times amount, so an armor base of 2 becomes 2 + 2
		// × -1024 = -2046, which the attribute clamps to its minimum of 0.
		this.addAttributeModifier(Attributes.ARMOR, "dba7381a-5ffe-3453-90cc-0e71004328a9", -1024, AttributeModifier.Operation.MULTIPLY_BASE);
		this.addAttributeModifier(Attributes.ARMOR_TOUGHNESS, "de05051a-4208-390d-bbab-75d66225a23b", -1024, AttributeModifier.Operation.MULTIPLY_BASE);
		this.addAttributeModifier(Attributes.ATTACK_DAMAGE, "6e8251b3-cba7-3db3-af4d-d15b3cda7e40", -1024, AttributeModifier.Operation.MULTIPLY_BASE);
		this.addAttributeModifier(Attributes.ATTACK_KNOCKBACK, "a24fc15e-b2bd-3e44-b481-16e65d70c380", -1024, AttributeModifier.Operation.MULTIPLY_BASE);
		this.addAttributeModifier(Attributes.ATTACK_SPEED, "d0cfcba4-24f1-398c-a65a-586cf7bf85b1", -1024, AttributeModifier.Operation.MULTIPLY_BASE);
		this.addAttributeModifier(NeoForgeMod.ENTITY_GRAVITY.value(), "b7f4b278-5de7-3916-8d20-bf6f8e659e55", -1024, AttributeModifier.Operation.MULTIPLY_BASE);
		// MULTIPLY_TOTAL multiplies the whole value by 1 + amount, here -1023, so any positive
		// reach turns negative and is clamped to the attribute's lowest value.
		this.addAttributeModifier(NeoForgeMod.BLOCK_REACH.value(), "cfeb9303-6a4e-39ff-ba2a-fd5bae15a2ca", -1024, AttributeModifier.Operation.MULTIPLY_TOTAL);
		this.addAttributeModifier(NeoForgeMod.ENTITY_REACH.value(), "6948cfcc-9285-32e9-83e8-4a94693744f5", -1024, AttributeModifier.Operation.MULTIPLY_TOTAL);
		this.addAttributeModifier(Attributes.FOLLOW_RANGE, "101efd1b-9526-301d-bf1f-1c45625367fe", -1024, AttributeModifier.Operation.MULTIPLY_BASE);
		this.addAttributeModifier(Attributes.JUMP_STRENGTH, "a0ff3f8c-8f78-3fe5-bcb1-fbd7cd3fd178", -1024, AttributeModifier.Operation.MULTIPLY_BASE);
		this.addAttributeModifier(Attributes.KNOCKBACK_RESISTANCE, "8d77406a-b5e6-3347-b11d-5fd0a620ca61", -1024, AttributeModifier.Operation.MULTIPLY_BASE);
		// An amount of 0 adds base × 0, so these four modifiers leave speed, step height,
		// reinforcement chance and maximum health as they were.
		this.addAttributeModifier(Attributes.MOVEMENT_SPEED, "c940fb62-2e21-3fb9-aa8e-3413722243ba", 0, AttributeModifier.Operation.MULTIPLY_BASE);
		this.addAttributeModifier(NeoForgeMod.STEP_HEIGHT.value(), "02d9ee6b-b7f0-3292-9aee-fbcaa63bfe40", 0, AttributeModifier.Operation.MULTIPLY_BASE);
		this.addAttributeModifier(Attributes.SPAWN_REINFORCEMENTS_CHANCE, "3e4ae614-4c61-350b-9a18-6da5c1dc94a5", 0, AttributeModifier.Operation.MULTIPLY_BASE);
		this.addAttributeModifier(Attributes.MAX_HEALTH, "c6b12350-0801-3cc8-a7a9-20314fca9f7c", 0, AttributeModifier.Operation.MULTIPLY_BASE);
	}

	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		// A null player sends the sound to everyone nearby, the holder included, at the holder's
		// position.
		entity.level().playSound(null, entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(new ResourceLocation("entity.wither.ambient")), entity.getSoundSource(), 1, 1);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Returning true makes the game call applyEffectTick on every tick, whatever the remaining
		// duration or amplifier.
		return true;
	}

	@Override
	public void applyEffectTick(LivingEntity entity, int amplifier) {
		AdvancedWitherOnEffectActiveTickProcedure.execute(entity.level(), entity);
	}
}
