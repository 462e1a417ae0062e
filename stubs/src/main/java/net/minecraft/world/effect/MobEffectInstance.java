package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

// Stand-in for Minecraft's MobEffectInstance: an effect with its remaining duration and amplifier
public class MobEffectInstance {
	private final Holder<MobEffect> effect;
	private int duration;
	private final int amplifier;

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	/**
	 * The ambient and visible flags are dropped here.
	 */
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this(effect, duration, amplifier);
	}

	public Holder<MobEffect> getEffect() {
		return effect;
	}

	public int getAmplifier() {
		return amplifier;
	}

	// false once the effect has run out or asked to be removed
	public boolean tick(LivingEntity entity) {
		if (effect.value().shouldApplyEffectTickThisTick(duration, amplifier) && entity.level() instanceof ServerLevel level && !effect.value().applyEffectTick(level, entity, amplifier))
			return false;
		// An infinite duration of -1 ends at once here; Minecraft never counts such effects down.
		return --duration > 0;
	}

	@Override
	public String toString() {
		return BuiltInRegistries.MOB_EFFECT.getKey(effect.value()) + "*" + duration;
	}
}
