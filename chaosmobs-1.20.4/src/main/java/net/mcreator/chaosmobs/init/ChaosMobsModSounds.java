/*
 * Deferred sound-event register for the mod namespace with one entry whose sound id matches its
 * registry name; a variable-range event lets the hearing distance grow with the volume it is
 * played at.
 */
package net.mcreator.chaosmobs.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ChaosMobsModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "chaos_mobs");
	public static final DeferredHolder<SoundEvent, SoundEvent> ULTIMA_BLADE = REGISTRY.register("ultima_blade",
			() -> SoundEvent.createVariableRangeEvent(new ResourceLocation("chaos_mobs", "ultima_blade")));
}
