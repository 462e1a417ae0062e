package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

// Stand-in for NeoForge's LivingKnockBackEvent: cancelling it stops the knockback
public class LivingKnockBackEvent extends LivingEvent implements ICancellableEvent {
	public LivingKnockBackEvent(LivingEntity entity) {
		super(entity);
	}
}
