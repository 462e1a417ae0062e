/*
 * Declares a NeoForge deferred register of mob effects for "chaos_mobs", with one entry,
 * "advanced_wither", that AdvancedWitherMobEffect's constructor supplies.
 */
package net.mcreator.chaosmobs.init;

import net.mcreator.chaosmobs.potion.AdvancedWitherMobEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ChaosMobsModMobEffects {
	/**
	 * The entries are added to the game only once this register is attached to the mod event bus.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "chaos_mobs");
	public static final DeferredHolder<MobEffect, MobEffect> ADVANCED_WITHER = REGISTRY.register("advanced_wither", AdvancedWitherMobEffect::new);
}
