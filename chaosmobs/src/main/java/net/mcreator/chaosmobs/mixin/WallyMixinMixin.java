/*
 * Overrides three freezing queries on every entity. A WallyWestEntity reports that it is not fully
 * frozen, has zero frozen ticks and cannot freeze, so powder-snow freezing never takes hold on it.
 * Every other entity type falls through to the original methods.
 */
package net.mcreator.chaosmobs.mixin;

import net.mcreator.chaosmobs.entity.WallyWestEntity;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class WallyMixinMixin {
    /**
     * Setting a return value at HEAD cancels the method, so the vanilla logic never runs for
     * Wally.
     */
    @Inject(method = "isFullyFrozen", at = @At("HEAD"), cancellable = true)
    private void chaosMobs$neverFrozen(CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object is needed because the mixin class is not an Entity subtype at
        // compile time.
        if ((Object) this instanceof WallyWestEntity) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "getTicksFrozen", at = @At("HEAD"), cancellable = true)
    private void chaosMobs$zeroFrozenTicks(CallbackInfoReturnable<Integer> cir) {
        if ((Object) this instanceof WallyWestEntity) {
            // Returning 0 means any code reading this counter sees no frost buildup on Wally.
            cir.setReturnValue(0);
        }
    }

    @Inject(method = "canFreeze", at = @At("HEAD"), cancellable = true)
    private void chaosMobs$cannotFreeze(CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this instanceof WallyWestEntity) {
            cir.setReturnValue(false);
        }
    }
}
