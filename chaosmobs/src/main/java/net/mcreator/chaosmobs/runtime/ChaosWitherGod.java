/*
 * Keeps a boss entity at full health and in the world while it clears everything around it on the
 * server. godTick registers the entity in ACTIVE_WITHERS and DATA_WITHER_MAP, refills its health
 * and runs the area effects. Once the entity is removed, godTick queues a respawn entry for it.
 * init registers listeners that cancel death, knockback and teleport, and that top up heals. The
 * public guards let outside hooks veto removal and damage, and raise writes to its synced data.
 * Reflected data accessors are searched once and the result is cached, even when it is null.
 */
package net.mcreator.chaosmobs.runtime;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.chaosmobs.entity.ChaosWitherEntity;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityTeleportEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;

public class ChaosWitherGod {

    /**
     * Inflating the box by this on every side gives a cube, so the corners reach farther than 64
     * blocks.
     */
    private static final double KILL_AURA_RADIUS           = 64.0;

    /**
     * With 1, tickCount % 1 == 0 holds on every tick.
     */
    private static final int    KILL_AURA_INTERVAL         = 1;

    private static final double SQUID_RADIUS               = 20.0;
    private static final double MUTEKI_SUPPRESS_RADIUS     = 20.0;

    public static void init() {
        NeoForge.EVENT_BUS.addListener(ChaosWitherGod::onLivingDeath);
        NeoForge.EVENT_BUS.addListener(ChaosWitherGod::onLivingHeal);
        NeoForge.EVENT_BUS.addListener(ChaosWitherGod::onLivingKnockBack);
        NeoForge.EVENT_BUS.addListener(ChaosWitherGod::onEntityTeleport);
    }

    /**
     * Counts interceptRemoval calls per UUID; merge adds 1 atomically, starting at 1.
     */
    private static final Map<UUID, Integer>             REVIVE_COUNTER  = new ConcurrentHashMap<>();
    /**
     * Weak keys drop entries once the entity is garbage collected; handleDeath only acts on
     * members.
     */
    private static final Set<ChaosWitherEntity>         ACTIVE_WITHERS  = Collections.newSetFromMap(Collections.synchronizedMap(new WeakHashMap<>()));
    /**
     * Lets interceptEntityDataSet, which gets only the data object, find its entity. The value is
     * weak because the entity references its own data, so a strong value would keep the weak key
     * reachable.
     */
    static final         Map<SynchedEntityData, WeakReference<ChaosWitherEntity>>
            DATA_WITHER_MAP = Collections.synchronizedMap(new WeakHashMap<>());

    private record RespawnEntry(ChaosWitherEntity oldInstance, int ticksRemaining) {}
    /**
     * One entry per level: a second death in the same level replaces the first entry.
     */
    private static final Map<ServerLevel, RespawnEntry> PENDING_RESPAWNS = new HashMap<>();

    private static EntityDataAccessor<Float>   healthAccessor       = null;
    /**
     * These flags make each search run once, so a failed search caches null and is never retried.
     */
    private static boolean                     healthAccessorSearched = false;
    private static EntityDataAccessor<Boolean> novelizedAccessor     = null;
    private static boolean                     novelizedAccessorSearched = false;

    public static void godTick(LivingEntity entity) {
        if (!(entity instanceof ChaosWitherEntity wither)) return;

        ACTIVE_WITHERS.add(wither);
        // computeIfAbsent keeps the first reference for a given data object, so repeated ticks add
        // nothing.
        DATA_WITHER_MAP.computeIfAbsent(wither.getEntityData(), key -> new WeakReference<>(wither));
        clearNovelizedFlag(wither);

        float maxHP = wither.getMaxHealth();
        // Writes both the field and the synced value, so a health of 100 with a maximum of 300
        // becomes 300.
        if (wither.getHealth() < maxHP) {
            forceRestoreHealth(wither, maxHP);
        }

        if (!wither.level().isClientSide() && wither.level() instanceof ServerLevel sl) {
            // Wither に近づいたものは問答無用で消す
            if (wither.tickCount % KILL_AURA_INTERVAL == 0) {
                applyKillAura(wither, sl);
                suppressNearbyMuteki(wither, sl);
                squidifyNearby(wither, sl);
            }
        }

        // The entity was re-added at the top of this call, so handleDeath proceeds for it here.
        if (wither.isRemoved()) {
            handleDeath(wither);
        }
    }

    // getEntitiesOfClass は AABB 交差判定なので inflate で渡す
    private static void applyKillAura(ChaosWitherEntity wither, ServerLevel sl) {
        // The filter spares entities with tickCount 2 or less, so a newly spawned squid survives
        // only until its tickCount exceeds 2, and players are included.
        sl.getEntitiesOfClass(LivingEntity.class,
                wither.getBoundingBox().inflate(KILL_AURA_RADIUS),
                e -> !(e instanceof ChaosWitherEntity) && !e.isRemoved() && e.tickCount > 2
        ).forEach(ChaosWitherGod::tryFumetsuExtinction);
    }

    private static void suppressNearbyMuteki(ChaosWitherEntity wither, ServerLevel sl) {
        sl.getEntitiesOfClass(LivingEntity.class,
                wither.getBoundingBox().inflate(MUTEKI_SUPPRESS_RADIUS),
                e -> !(e instanceof ChaosWitherEntity) && !e.isRemoved()
        ).forEach(entity -> {
            try {
                // If this class cannot be loaded the exception is swallowed, so nothing happens;
                // otherwise mutekiForce(false) is invoked on each entity that implements it.
                Class<?> iface = Class.forName("com.sakurafuld.hyperdaimc.api.mixin.ILivingEntityMuteki");
                if (iface.isInstance(entity)) {
                    iface.getMethod("mutekiForce", boolean.class).invoke(entity, false);
                }
            } catch (Throwable ignored) {}
        });
    }

    private static void squidifyNearby(ChaosWitherEntity wither, ServerLevel sl) {
        sl.getEntitiesOfClass(Entity.class,
                wither.getBoundingBox().inflate(SQUID_RADIUS),
                e -> !(e instanceof ChaosWitherEntity)
                     && !(e instanceof Player)
                     && !(e instanceof Squid)
                     && !e.isRemoved()
                     && e.tickCount > 2
        ).forEach(entity -> {
            // The position is read before removal so the squid appears where the entity stood;
            // squids are excluded so spawned ones are not replaced again.
            double x = entity.getX(), y = entity.getY(), z = entity.getZ();
            tryFumetsuExtinction(entity);
            Squid squid = new Squid(EntityType.SQUID, sl);
            squid.setPos(x, y, z);
            squid.setYRot(entity.getYRot());
            squid.setXRot(entity.getXRot());
            sl.addFreshEntity(squid);
        });
    }

    private static void tryFumetsuExtinction(Entity entity) {
        if (entity instanceof ChaosWitherEntity) return;
        // If the interface is present and implemented, its method runs with KILLED and this
        // returns. On any failure, including the invoke throwing, it falls through to the normal
        // removal.
        try {
            Class<?> iface = Class.forName("com.sakurafuld.hyperdaimc.api.mixin.IEntityFumetsu");
            if (iface.isInstance(entity)) {
                iface.getMethod("fumetsuExtinction", Entity.RemovalReason.class)
                        .invoke(entity, Entity.RemovalReason.KILLED);
                return;
            }
        } catch (Throwable ignored) {}
        // Callers only pass entities found through a ServerLevel query, so this cast holds.
        if (entity instanceof Player player) player.kill((ServerLevel) player.level());
        else entity.remove(Entity.RemovalReason.KILLED);
    }

    // =========================================================================
    // Forge イベントハンドラ
    // =========================================================================

    public static void onLivingDeath(LivingDeathEvent event) {
        // Cancelling the event means the death does not proceed; the flag is cleared and health is
        // refilled instead.
        if (!(event.getEntity() instanceof ChaosWitherEntity wither)) return;
        event.setCanceled(true);
        clearNovelizedFlag(wither);
        forceRestoreHealth(wither, wither.getMaxHealth());
    }

    public static void onLivingHeal(LivingHealEvent event) {
        if (!(event.getEntity() instanceof ChaosWitherEntity wither)) return;
        float after = wither.getHealth() + event.getAmount();
        // Raises a heal that would stop short of the maximum so that it fills exactly. For
        // example, health 100, maximum 300 and amount 10 give after = 110, so the amount becomes
        // 200; heals reaching the maximum are left as they are.
        if (after < wither.getMaxHealth()) {
            event.setAmount(wither.getMaxHealth() - wither.getHealth());
        }
    }

    public static void onLivingKnockBack(LivingKnockBackEvent event) {
        if (event.getEntity() instanceof ChaosWitherEntity) {
            event.setCanceled(true);
        }
    }

    public static void onEntityTeleport(EntityTeleportEvent event) {
        if (event.getEntity() instanceof ChaosWitherEntity) {
            event.setCanceled(true);
        }
    }

    // =========================================================================
    // 死亡・復活
    // =========================================================================

    private static void handleDeath(ChaosWitherEntity dead) {
        // ACTIVE_WITHERS に居たものだけ処理する
        if (!ACTIVE_WITHERS.remove(dead)) return;
        // Unregistering the data stops interceptEntityDataSet from altering it.
        DATA_WITHER_MAP.remove(dead.getEntityData());
        if (dead.level() instanceof ServerLevel sl) {
            // The entry records the old instance with 2 ticks remaining.
            PENDING_RESPAWNS.put(sl, new RespawnEntry(dead, 2));
        }
    }

    // =========================================================================
    // ヘルパー
    // =========================================================================

    private static void incrementReviveCounter(ChaosWitherEntity wither) {
        REVIVE_COUNTER.merge(wither.getUUID(), 1, Integer::sum);
    }

    private static void forceRestoreHealth(ChaosWitherEntity wither, float maxHP) {
        wither.setHealth(maxHP);
        EntityDataAccessor<Float> acc = getHealthAccessor();
        if (acc != null) wither.getEntityData().set(acc, maxHP);
    }

    private static void clearNovelizedFlag(ChaosWitherEntity wither) {
        EntityDataAccessor<Boolean> acc = getNovelizedAccessor();
        if (acc == null) return;
        try {
            if (Boolean.TRUE.equals(wither.getEntityData().get(acc))) {
                wither.getEntityData().set(acc, false);
            }
        } catch (Exception ignored) {}
    }

    // =========================================================================
    // 外部から呼ばれるガード
    // =========================================================================

    public static boolean interceptRemoval(Entity entity) {
        // Returns false for the wither and true for anything else, counting each wither call under
        // its UUID.
        if (entity instanceof ChaosWitherEntity cw) {
            incrementReviveCounter(cw);
            return false;
        }
        return true;
    }

    public static boolean shouldAllowDamage(LivingEntity entity, DamageSource source) {
        // The source is ignored; the wither is refused all damage.
        return !(entity instanceof ChaosWitherEntity);
    }

    public static float safeSetHealth(LivingEntity entity, float hp) {
        // Any value is replaced by the maximum, so hp 500 with a maximum of 300 gives 300.
        if (entity instanceof ChaosWitherEntity cw) return cw.getMaxHealth();
        return hp;
    }

    public static <T> T interceptEntityDataSet(SynchedEntityData data, EntityDataAccessor<T> acc, T value) {
        WeakReference<ChaosWitherEntity> ref = DATA_WITHER_MAP.get(data);
        ChaosWitherEntity wither = ref == null ? null : ref.get();
        // Data objects not registered by godTick, or whose entity is gone, pass through unchanged.
        if (wither == null) return value;

        EntityDataAccessor<Float> hpAcc = getHealthAccessor();
        // Health writes below the maximum are raised to the maximum, and a true value for the
        // novelized flag becomes false; every other key passes through.
        if (hpAcc != null && acc.equals(hpAcc)) {
            if ((Float) value < wither.getMaxHealth()) return (T)(Float) wither.getMaxHealth();
        }

        EntityDataAccessor<Boolean> novAcc = getNovelizedAccessor();
        if (novAcc != null && acc.equals(novAcc) && Boolean.TRUE.equals(value)) return (T)(Boolean) false;

        return value;
    }

    // =========================================================================
    // アクセサ取得
    // =========================================================================

    private static EntityDataAccessor<Float> getHealthAccessor() {
        if (healthAccessorSearched) return healthAccessor;
        healthAccessorSearched = true;
        // Tries the names in order; the first readable static field wins, and if neither is found
        // null is cached.
        for (String name : new String[]{"DATA_HEALTH_ID", "f_20961_"}) {
            try {
                Field f = LivingEntity.class.getDeclaredField(name);
                f.setAccessible(true);
                healthAccessor = (EntityDataAccessor<Float>) f.get(null);
                return healthAccessor;
            } catch (Exception ignored) {}
        }
        return null;
    }

    private static EntityDataAccessor<Boolean> getNovelizedAccessor() {
        if (novelizedAccessorSearched) return novelizedAccessor;
        novelizedAccessorSearched = true;
        try {
            // Takes the first EntityDataAccessor-typed field whose upper-cased name contains
            // NOVELIZED, in the order reflection returns the fields. Any exception, such as a
            // non-static field rejecting get(null), ends the scan and leaves the result null.
            for (Field f : Entity.class.getDeclaredFields()) {
                if (f.getType() == EntityDataAccessor.class
                        && f.getName().toUpperCase(Locale.ROOT).contains("NOVELIZED")) {
                    f.setAccessible(true);
                    novelizedAccessor = (EntityDataAccessor<Boolean>) f.get(null);
                    break;
                }
            }
        } catch (Exception ignored) {}
        return novelizedAccessor;
    }
}
