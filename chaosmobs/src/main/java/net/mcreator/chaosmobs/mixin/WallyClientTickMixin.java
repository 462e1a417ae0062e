/*
 * Hooks the start of the client level tick. While the tick rate is frozen, it ticks every
 * WallyWestEntity the client holds by hand, so Wally still updates during a freeze.
 */
package net.mcreator.chaosmobs.mixin;

import net.mcreator.chaosmobs.entity.WallyWestEntity;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientLevel.class)
public abstract class WallyClientTickMixin {
    @Inject(method = "tick", at = @At("HEAD"))
    private void chaosMobs$forceClientTickWally(CallbackInfo ci) {
        ClientLevel level = (ClientLevel) (Object) this;
        // At a normal tick rate the regular entity tick already covers Wally. Returning early
        // avoids ticking it twice.
        if (!level.tickRateManager().isFrozen())
            return;

        // entitiesForRendering yields the entities the client level holds.
        for (Entity entity : level.entitiesForRendering()) {
            if (!(entity instanceof WallyWestEntity wally))
                continue;

            // tick Wally by hand while the client tick rate is frozen
            wally.tick();
            // Recomputes the bounding box in case the manual tick changed pose or size.
            wally.refreshDimensions();
            wally.hasImpulse = true;
        }
    }
}
