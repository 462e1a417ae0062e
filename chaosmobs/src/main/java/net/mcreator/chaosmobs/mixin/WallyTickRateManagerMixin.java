/*
 * Hooks the server level tick just before it walks the entity tick list. When the tick rate is
 * frozen, it ticks each live WallyWestEntity by hand, then teleports it onto its own position.
 * Other entities stay frozen.
 */
package net.mcreator.chaosmobs.mixin;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import net.mcreator.chaosmobs.entity.WallyWestEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerLevel.class)
public abstract class WallyTickRateManagerMixin {
    /**
     * Shift BEFORE places the call directly ahead of the forEach over the tick list. Wally is
     * therefore handled within the same level tick as the rest of the world.
     */
    @Inject(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/entity/EntityTickList;forEach(Ljava/util/function/Consumer;)V", shift = At.Shift.BEFORE))
    private void chaosMobs$bypassFreezeForWally(BooleanSupplier hasTimeLeft, CallbackInfo ci) {
        ServerLevel level = (ServerLevel) (Object) this;
        // When the tick rate is not frozen, the normal entity loop ticks Wally. Skipping here
        // avoids a double tick.
        if (!level.tickRateManager().isFrozen())
            return;

        // The entities are copied first because ticking Wally could add or remove entities, which
        // would disturb iteration over the live collection.
        ArrayList<Entity> copy = new ArrayList<>();
        for (Entity e : level.getEntities().getAll()) {
            copy.add(e);
        }

        for (Entity entity : copy) {
            if (!(entity instanceof WallyWestEntity wally))
                continue;
            // Dead or removed entities can still be listed until cleanup. Ticking them would act
            // on an entity that has left the world.
            if (!wally.isAlive() || wally.isRemoved())
                continue;

            // tick Wally by hand while the server tick rate is frozen
            wally.tick();
            wally.teleportTo(wally.getX(), wally.getY(), wally.getZ());
        }
    }
}
