/*
 * Makes every ChaosWitherEntity unkillable and lets it wipe out entities around it. godTick,
 * called once per entity tick, registers the wither in weak-keyed tables, pins its health at max
 * and clears a synced boolean flag, then runs three area sweeps on the server. The listeners that
 * init registers cancel attack, hurt, death, knockback and teleport for the wither and top up its
 * heals. The public static methods give mixins a hook to veto removal, damage and health writes.
 * The health and flag accessors are found once by reflection and cached in static fields that all
 * of these paths share.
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
import net.neoforged.neoforge.event.entity.living.LivingAttackEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingHurtEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;

public class ChaosWitherGod {
    private static final double KILL_AURA_RADIUS   = 64.0;
    private static final int    KILL_AURA_INTERVAL  = 1;
    private static final double SQUID_RADIUS        = 20.0;
    private static final double MUTEKI_SUPPRESS_RADIUS = 20.0;

    /**
     * Counts, per wither UUID, how often interceptRemoval refused a removal; merge with
     * Integer::sum starts a new UUID at 1.
     */
    private static final Map<UUID, Integer> REVIVE_COUNTER   = new ConcurrentHashMap<>();
    /**
     * Weak keys let a wither that is discarded elsewhere drop out without an explicit remove;
     * membership here is what lets handleDeath act only once per wither.
     */
    private static final Set<ChaosWitherEntity> ACTIVE_WITHERS = Collections.newSetFromMap(Collections.synchronizedMap(new WeakHashMap<>()));
    /**
     * Lets interceptEntityDataSet, which receives only the SynchedEntityData, find the owning
     * wither. The value is a WeakReference so the entry does not keep the wither, and through it
     * the key, strongly reachable.
     */
    static final Map<SynchedEntityData, WeakReference<ChaosWitherEntity>> DATA_WITHER_MAP =
            Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<ServerLevel, RespawnEntry> PENDING_RESPAWNS = new HashMap<>();

    private record RespawnEntry(ChaosWitherEntity oldInstance, int ticksRemaining) {}

    /**
     * Stays null until getHealthAccessor succeeds; the Searched flag stops repeated reflection, so
     * a failed lookup stays failed for the rest of the process.
     */
    private static EntityDataAccessor<Float> healthAccessor = null;
    private static boolean healthAccessorSearched = false;

    private static EntityDataAccessor<Boolean> novelizedAccessor = null;
    private static boolean novelizedAccessorSearched = false;

    public static void init() {
        NeoForge.EVENT_BUS.addListener(ChaosWitherGod::onLivingAttack);
        NeoForge.EVENT_BUS.addListener(ChaosWitherGod::onLivingHurt);
        NeoForge.EVENT_BUS.addListener(ChaosWitherGod::onLivingDeath);
        NeoForge.EVENT_BUS.addListener(ChaosWitherGod::onLivingHeal);
        NeoForge.EVENT_BUS.addListener(ChaosWitherGod::onLivingKnockBack);
        NeoForge.EVENT_BUS.addListener(ChaosWitherGod::onEntityTeleport);
    }

    // ── Entity-tick frame: health sentinel, novelized, kill aura, squidify ─
    public static void godTick(LivingEntity entity) {
        if (!(entity instanceof ChaosWitherEntity wither)) return;

        ACTIVE_WITHERS.add(wither);
        // computeIfAbsent keeps the first reference, so calling this every tick adds no new
        // entries.
        DATA_WITHER_MAP.computeIfAbsent(wither.getEntityData(), key -> new WeakReference<>(wither));
        clearNovelizedFlag(wither);

        float max = wither.getMaxHealth();
        // Only health below max is corrected. Example: max 300 and health 120, so both setHealth
        // and the synced data are written back to 300.
        if (wither.getHealth() < max) forceRestoreHealth(wither, max);

        if (!wither.level().isClientSide() && wither.level() instanceof ServerLevel serverLevel) {
            // With an interval of 1, every tick passes this check.
            if (wither.tickCount % KILL_AURA_INTERVAL == 0) {
                applyKillAura(wither, serverLevel);
                suppressNearbyMuteki(wither, serverLevel);
                squidifyNearby(wither, serverLevel);   // squidify alongside kill aura
            }
        }

        // Removal can still come through paths the event listeners do not cover; in that case the
        // wither is dropped from the tables here.
        if (wither.isRemoved()) handleDeath(wither);
    }

    // ── Kill aura ─────────────────────────────────────────────────────────────
    private static void applyKillAura(ChaosWitherEntity wither, ServerLevel level) {
        // Inflating the bounding box by 64 on each side makes the area a box, not a sphere.
        // Entities in their first two ticks are skipped.
        level.getEntitiesOfClass(LivingEntity.class,
                wither.getBoundingBox().inflate(KILL_AURA_RADIUS),
                t -> !(t instanceof ChaosWitherEntity) && !t.isRemoved() && t.tickCount > 2)
            .forEach(ChaosWitherGod::tryFumetsuExtinction);
    }

    // ── Muteki Force(false) on nearby HyperDaim LivingEntities ──────────────
    private static void suppressNearbyMuteki(ChaosWitherEntity wither, ServerLevel level) {
        level.getEntitiesOfClass(LivingEntity.class,
                wither.getBoundingBox().inflate(MUTEKI_SUPPRESS_RADIUS),
                t -> !(t instanceof ChaosWitherEntity) && !t.isRemoved())
            .forEach(t -> {
                // The class is looked up by name on every call. If it cannot be loaded,
                // Class.forName throws, the catch swallows it and the entity is left as it was.
                try {
                    Class<?> muteki = Class.forName(
                            "com.sakurafuld.hyperdaimc.api.mixin.ILivingEntityMuteki");
                    if (muteki.isInstance(t)) {
                        muteki.getMethod("mutekiForce", boolean.class).invoke(t, false);
                    }
                } catch (Throwable ignored) {}
            });
    }

    // ── Squidify: replace nearby non-player entities with a Squid ─────────────
    private static void squidifyNearby(ChaosWitherEntity wither, ServerLevel level) {
        // Players and squids are excluded, so squids spawned here are not replaced again on the
        // next tick. Any other entity type matches, including non-living ones.
        level.getEntitiesOfClass(Entity.class,
                wither.getBoundingBox().inflate(SQUID_RADIUS),
                t -> !(t instanceof ChaosWitherEntity)
                        && !(t instanceof Player)
                        && !(t instanceof Squid)
                        && !t.isRemoved()
                        && t.tickCount > 2)
            .forEach(t -> {
                // The position is read before removal so the squid spawns where the target stood,
                // with the same rotation.
                double x = t.getX(), y = t.getY(), z = t.getZ();
                tryFumetsuExtinction(t);
                Squid squid = new Squid(EntityType.SQUID, level);
                squid.moveTo(x, y, z, t.getYRot(), t.getXRot());
                level.addFreshEntity(squid);
            });
    }

    // ── HyperDaim reflective extinction ──────────────────────────────────────
    private static void tryFumetsuExtinction(Entity target) {
        // The sweep filters already exclude withers; this check also covers any other caller that
        // passes one in.
        if (target instanceof ChaosWitherEntity) return;
        try {
            Class<?> fumetsu = Class.forName(
                    "com.sakurafuld.hyperdaimc.api.mixin.IEntityFumetsu");
            if (fumetsu.isInstance(target)) {
                // A successful reflective call returns early; any failure falls through to the
                // plain removal below.
                fumetsu.getMethod("fumetsuExtinction", Entity.RemovalReason.class)
                       .invoke(target, Entity.RemovalReason.KILLED);
                return;
            }
        } catch (Throwable ignored) {}
        // Players go through kill(), while every other entity is removed with the KILLED reason.
        if (target instanceof Player player) player.kill();
        else target.remove(Entity.RemovalReason.KILLED);
    }

    // ── Damage interdiction ────────────────────────────────────────────────
    public static void onLivingAttack(LivingAttackEvent event) {
        if (event.getEntity() instanceof ChaosWitherEntity) event.setCanceled(true);
    }

    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof ChaosWitherEntity) event.setCanceled(true);
    }

    public static void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ChaosWitherEntity wither)) return;
        // Cancelling keeps the wither alive, and health is then refilled so it does not stay at
        // zero.
        event.setCanceled(true);
        clearNovelizedFlag(wither);
        forceRestoreHealth(wither, wither.getMaxHealth());
    }

    public static void onLivingHeal(LivingHealEvent event) {
        if (!(event.getEntity() instanceof ChaosWitherEntity wither)) return;
        // Example: health 100, max 300, heal 50. The target of 150 is below max, so the amount
        // becomes 200 and the heal lands exactly at 300. A heal that already reaches max is left
        // unchanged.
        float target = wither.getHealth() + event.getAmount();
        if (target < wither.getMaxHealth()) event.setAmount(wither.getMaxHealth() - wither.getHealth());
    }

    public static void onLivingKnockBack(LivingKnockBackEvent event) {
        if (event.getEntity() instanceof ChaosWitherEntity) event.setCanceled(true);
    }

    public static void onEntityTeleport(EntityTeleportEvent event) {
        if (event.getEntity() instanceof ChaosWitherEntity) event.setCanceled(true);
    }

    // ── Death handler ─────────────────────────────────────────────────────────
    private static void handleDeath(ChaosWitherEntity dead) {
        // The set removal doubles as a once-only guard, so a second call for the same wither
        // returns here.
        if (!ACTIVE_WITHERS.remove(dead)) return;
        DATA_WITHER_MAP.remove(dead.getEntityData());
        // Only one pending entry per level is kept, so a later death in the same level replaces
        // the earlier entry.
        if (dead.level() instanceof ServerLevel level)
            PENDING_RESPAWNS.put(level, new RespawnEntry(dead, 2));
    }

    private static void incrementReviveCounter(ChaosWitherEntity wither) {
        REVIVE_COUNTER.merge(wither.getUUID(), 1, Integer::sum);
    }

    // ── Health-restore ────────────────────────────────────────────────────────
    private static void forceRestoreHealth(ChaosWitherEntity wither, float health) {
        // Writes through setHealth and also directly into the synced data. If the accessor lookup
        // failed, only setHealth runs.
        wither.setHealth(health);
        EntityDataAccessor<Float> accessor = getHealthAccessor();
        if (accessor != null) wither.getEntityData().set(accessor, health);
    }

    // ── Novelized-flag clear ──────────────────────────────────────────────────
    private static void clearNovelizedFlag(ChaosWitherEntity wither) {
        EntityDataAccessor<Boolean> accessor = getNovelizedAccessor();
        if (accessor == null) return;
        try {
            // Writes only when the flag is true. The catch absorbs a failing get or set, for
            // example when the accessor is not defined on this entity's data.
            if (Boolean.TRUE.equals(wither.getEntityData().get(accessor)))
                wither.getEntityData().set(accessor, false);
        } catch (Exception ignored) {}
    }

    // ── Public API for mixins ─────────────────────────────────────────────────
    public static boolean interceptRemoval(Entity entity) {
        // Returning false tells the calling mixin to skip the removal, and each refused attempt
        // adds 1 to the counter; any other entity gets true.
        if (entity instanceof ChaosWitherEntity wither) {
            incrementReviveCounter(wither);
            return false;
        }
        return true;
    }

    public static boolean shouldAllowDamage(LivingEntity entity, DamageSource source) {
        return !(entity instanceof ChaosWitherEntity);
    }

    public static float safeSetHealth(LivingEntity entity, float health) {
        // For a wither any requested value becomes max health, so setHealth(0) turns into max.
        if (entity instanceof ChaosWitherEntity wither) return wither.getMaxHealth();
        return health;
    }

    public static <T> T interceptEntityDataSet(SynchedEntityData data,
                                                EntityDataAccessor<T> accessor, T value) {
        // Data that godTick never registered, or whose wither has been collected, passes through
        // unchanged.
        WeakReference<ChaosWitherEntity> ref = DATA_WITHER_MAP.get(data);
        ChaosWitherEntity wither = ref == null ? null : ref.get();
        if (wither == null) return value;

        EntityDataAccessor<Float> hAccessor = getHealthAccessor();
        // Lower health values are raised to max and higher ones pass. The unchecked casts hold
        // because the accessor matched.
        if (hAccessor != null && accessor.equals(hAccessor)) {
            float incoming = (Float) value;
            if (incoming < wither.getMaxHealth()) return (T) Float.valueOf(wither.getMaxHealth());
        }

        EntityDataAccessor<Boolean> nAccessor = getNovelizedAccessor();
        if (nAccessor != null && accessor.equals(nAccessor)) {
            // Only true is rewritten to false; false passes unchanged.
            if (Boolean.TRUE.equals(value)) return (T) Boolean.FALSE;
        }

        return value;
    }

    // ── Field accessors ───────────────────────────────────────────────────────
    private static EntityDataAccessor<Float> getHealthAccessor() {
        if (healthAccessorSearched) return healthAccessor;
        healthAccessorSearched = true;
        // Tries each name in order and keeps the first that resolves; f.get(null) works because
        // the field is static.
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
            // Takes the first EntityDataAccessor field of Entity whose upper-cased name contains
            // NOVELIZED. If none matches, null is cached for good.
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
