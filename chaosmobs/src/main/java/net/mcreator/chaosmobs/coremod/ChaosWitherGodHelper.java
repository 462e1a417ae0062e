/*
 * Keeps a server-side boss entity type from dying or staying removed. Outside callers ask whether
 * an entity is that type and whether damage may apply to it. When it must be protected, its health
 * is written back to GOD_HP and its removed state is cleared through a reflective call. A
 * thread-local flag lets callers mark and query a blocked attribute write on the current thread.
 */
package net.mcreator.chaosmobs.coremod;

import java.lang.reflect.Method;

import net.mcreator.chaosmobs.entity.ChaosWitherEntity;
import net.mcreator.chaosmobs.init.ChaosMobsModItems;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.entity.EntityAccess;

public final class ChaosWitherGodHelper {

    /**
     * Health written back on protection; tickProtect only writes it once health has fallen to zero
     * or below.
     */
    public static final float GOD_HP = 10.0f;

    private ChaosWitherGodHelper() {}

    /**
     * Starts false; each thread sees only the value it set itself.
     */
    private static final ThreadLocal<Boolean> ATTRIBUTE_BLOCK =
            ThreadLocal.withInitial(() -> Boolean.FALSE);

    /**
     * Looked up once at class load; stays null if the lookup fails, and unsetRemoved then does
     * nothing.
     */
    private static Method UNSET_REMOVED = null;
    static {
        try {
            UNSET_REMOVED = Entity.class
                    .getDeclaredMethod("unsetRemoved");
            UNSET_REMOVED.setAccessible(true);
        } catch (Exception e) {
            System.err.println("[ChaosWither GodHelper] Could not cache unsetRemoved: " + e.getMessage());
        }
    }

    public static boolean isChaosWither(LivingEntity entity) {
        if (entity == null) return false;
        return entity instanceof ChaosWitherEntity && !entity.level().isClientSide();
    }

    public static boolean isWitherEntity(Entity entity) {
        if (entity == null) return false;
        return entity instanceof ChaosWitherEntity && !entity.level().isClientSide();
    }

    /**
     * Unlike the two checks above, this one does not test for the client side.
     */
    public static boolean isWitherAccess(EntityAccess access) {
        if (!(access instanceof Entity entity)) return false;
        return entity instanceof ChaosWitherEntity;
    }

    /**
     * Returns true for every instance of the type on either side; only on the server does it also
     * reset health and clear the removed state, swallowing any exception.
     */
    public static boolean blockRemoval(Entity entity, Entity.RemovalReason reason) {
        if (!(entity instanceof ChaosWitherEntity)) return false;
        if (!entity.level().isClientSide()) {
            try {
                ((LivingEntity) entity).setHealth(GOD_HP);
                unsetRemoved(entity);
            } catch (Exception ignored) {}
        }
        return true;
    }

    /**
     * Only a living source entity holding ULTIMA_BLADE in its main hand may hurt the wither;
     * sources with no entity, or a non-living one, return false.
     */
    public static boolean canHurtChaosWither(LivingEntity wither, DamageSource source) {
        if (!(wither instanceof ChaosWitherEntity)) return true;
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity living) {
            return living.getMainHandItem().is(ChaosMobsModItems.ULTIMA_BLADE.get());
        }
        return false;
    }

    public static void restoreHealth(LivingEntity entity) {
        if (!(entity instanceof ChaosWitherEntity) || entity.level().isClientSide()) return;
        try {
            entity.setHealth(GOD_HP);
            unsetRemoved(entity);
        } catch (Exception e) {
            System.err.println("[ChaosWither GodHelper] restoreHealth failed: " + e.getMessage());
        }
    }

    public static float safeHealth(LivingEntity entity, float proposed) {
        if (!(entity instanceof ChaosWitherEntity)) return proposed;
        // For example, proposed -5 gives 1 and proposed 20 stays 20.
        return Math.max(proposed, 1.0f);
    }

    public static boolean isAttributeWriteBlocked() {
        return ATTRIBUTE_BLOCK.get();
    }

    public static void markAttributeBlock(boolean block) {
        ATTRIBUTE_BLOCK.set(block);
    }

    /**
     * Damage that leaves health above zero is kept; persistence is set on every call.
     */
    public static void tickProtect(ChaosWitherEntity wither) {
        if (wither.level().isClientSide()) return;
        try {
            if (wither.getHealth() <= 0.0f) {
                wither.setHealth(GOD_HP);
            }
            if (wither.isRemoved()) {
                unsetRemoved(wither);
            }
            wither.setPersistenceRequired();
        } catch (Exception ignored) {}
    }

    private static void unsetRemoved(Entity entity) {
        try {
            if (UNSET_REMOVED != null) UNSET_REMOVED.invoke(entity);
        } catch (Exception ignored) {}
    }
}
