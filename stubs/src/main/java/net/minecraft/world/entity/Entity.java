package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

// Stand-in for Minecraft's Entity: identity, position, rotation and movement, removal, synched and persistent data,
// fire, freezing and invulnerability. There is no physics or terrain.
public abstract class Entity implements EntityAccess {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final int id = ENTITY_COUNTER.incrementAndGet();
	private final EntityType<?> type;
	private final Level level;
	private UUID uuid = UUID.randomUUID();
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot;
	private float xRot;
	public int tickCount;
	public int invulnerableTime;
	public boolean hasImpulse;
	@Nullable
	private RemovalReason removalReason;
	private final CompoundTag persistentData = new CompoundTag();
	private int remainingFireTicks;
	private int ticksFrozen;
	private boolean invulnerable;
	private boolean noGravity;
	protected final SynchedEntityData entityData;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		this.defineSynchedData(builder);
		this.entityData = builder.build();
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	public void tick() {
		this.baseTick();
	}

	public void baseTick() {
		this.tickCount++;
		if (this.invulnerableTime > 0)
			this.invulnerableTime--;
		// Fire only counts down here and never hurts; in the real game a burning entity takes 1
		// damage every 20 ticks.
		if (this.remainingFireTicks > 0)
			this.remainingFireTicks--;
	}

	public boolean hurt(DamageSource source, float amount) {
		return this.level instanceof ServerLevel serverLevel && this.hurtServer(serverLevel, source, amount);
	}

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		return false;
	}

	public int getId() {
		return id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	@Nullable
	public MinecraftServer getServer() {
		return level.getServer();
	}

	public Component getName() {
		ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
		return Component.translatable("entity." + id.namespace() + "." + id.path());
	}

	public Component getDisplayName() {
		return getName();
	}

	public double getX() {
		return position.x();
	}

	public double getY() {
		return position.y();
	}

	public double getZ() {
		return position.z();
	}

	public Vec3 position() {
		return position;
	}

	public void setPos(double x, double y, double z) {
		this.position = new Vec3(x, y, z);
	}

	public void snapTo(Vec3 pos) {
		this.setPos(pos.x(), pos.y(), pos.z());
	}

	public void teleportTo(double x, double y, double z) {
		// Moves the entity on either side; the real method only moves it when it is in a server
		// level.
		this.setPos(x, y, z);
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public Vec2 getRotationVector() {
		return new Vec2(xRot, yRot);
	}

	public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		Vec3 to = target.subtract(anchor.apply(this));
		this.setXRot((float) -Math.toDegrees(Math.atan2(to.y(), to.horizontalDistance())));
		// Yaw is not wrapped, so it ranges over (-270, 90]: a target at -1 x and -0.1 z gives
		// about -264, where the real method wraps it to about 96.
		this.setYRot((float) Math.toDegrees(Math.atan2(to.z(), to.x())) - 90.0F);
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	public float getEyeHeight() {
		return type.getHeight() * 0.85F;
	}

	public AABB getBoundingBox() {
		double halfWidth = type.getWidth() / 2.0;
		return new AABB(getX() - halfWidth, getY(), getZ() - halfWidth, getX() + halfWidth, getY() + type.getHeight(), getZ() + halfWidth);
	}

	// the dimensions come from the entity type, so there is nothing to recompute
	public void refreshDimensions() {
	}

	public double distanceToSqr(Vec3 pos) {
		return position.distanceToSqr(pos);
	}

	public double distanceToSqr(double x, double y, double z) {
		return distanceToSqr(new Vec3(x, y, z));
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	@Nullable
	public RemovalReason getRemovalReason() {
		return removalReason;
	}

	public void remove(RemovalReason reason) {
		this.removalReason = reason;
	}

	public void discard() {
		this.remove(RemovalReason.DISCARDED);
	}

	private void unsetRemoved() {
		this.removalReason = null;
	}

	public void revive() {
		this.unsetRemoved();
	}

	public boolean isAlive() {
		return !this.isRemoved();
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public SynchedEntityData getEntityData() {
		return entityData;
	}

	public void igniteForSeconds(float seconds) {
		this.remainingFireTicks = Math.max(this.remainingFireTicks, (int) (seconds * 20.0F));
	}

	public boolean isOnFire() {
		return remainingFireTicks > 0;
	}

	public int getTicksFrozen() {
		return ticksFrozen;
	}

	public void setTicksFrozen(int ticksFrozen) {
		this.ticksFrozen = ticksFrozen;
	}

	public boolean isFullyFrozen() {
		return this.getTicksFrozen() >= 140;
	}

	public boolean canFreeze() {
		return true;
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	/**
	 * Only two of the real game's removal reasons; unloading and dimension changes have none.
	 */
	public enum RemovalReason {
		KILLED, DISCARDED
	}
}
