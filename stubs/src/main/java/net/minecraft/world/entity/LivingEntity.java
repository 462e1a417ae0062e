package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;

// Stand-in for Minecraft's LivingEntity: health, attributes, effects, the damage path with its NeoForge events,
// removal 20 ticks after the health reaches 0, the arm swing and a simple walk that slows down by itself
public abstract class LivingEntity extends Entity {
	private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.FLOAT);
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	@Nullable
	private LivingEntity lastHurtByMob;
	private int arrowCount;
	private int deathTime;
	private int swingTime;
	public boolean swinging;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
		this.setHealth(this.getMaxHealth());
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS)
				.add(Attributes.STEP_HEIGHT).add(Attributes.GRAVITY).add(Attributes.JUMP_STRENGTH);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		builder.define(DATA_HEALTH_ID, 1.0F);
	}

	@Override
	public void tick() {
		super.tick();
		this.aiStep();
		// A swing always lasts six ticks here; Minecraft lengthens or shortens it with haste and
		// mining fatigue.
		if (this.swinging && ++this.swingTime >= 6) {
			this.swingTime = 0;
			this.swinging = false;
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		if (this.isDeadOrDying() && this.level() instanceof ServerLevel && ++this.deathTime >= 20)
			this.remove(RemovalReason.KILLED);
		if (this.level() instanceof ServerLevel) {
			for (MobEffectInstance effect : List.copyOf(this.activeEffects.values())) {
				if (!effect.tick(this)) {
					this.activeEffects.remove(effect.getEffect().value());
					this.onEffectRemoved(effect);
				}
			}
		}
	}

	public void aiStep() {
		if (this.level() instanceof ServerLevel)
			this.serverAiStep();
		Vec3 movement = this.getDeltaMovement();
		this.setPos(this.getX() + movement.x(), this.getY() + movement.y(), this.getZ() + movement.z());
		this.setDeltaMovement(movement.lengthSqr() < 1.0E-4 ? Vec3.ZERO : movement.scale(0.5));
	}

	protected void serverAiStep() {
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (this.isInvulnerable() || this.isRemoved() || this.isDeadOrDying())
			return false;
		// A hit while invulnerableTime is above 10 is refused outright here; Minecraft instead
		// applies only the amount by which it exceeds the previous hit.
		if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source)).isCanceled() || this.invulnerableTime > 10)
			return false;
		this.invulnerableTime = 20;
		// Armor, resistance and absorption don't reduce the damage here, unlike Minecraft, which
		// applies them before lowering health.
		this.setHealth(this.getHealth() - Math.max(amount, 0.0F));
		if (source.getEntity() instanceof LivingEntity attacker) {
			this.lastHurtByMob = attacker;
			this.knockback(0.4, attacker.getX() - this.getX(), attacker.getZ() - this.getZ());
		}
		if (this.isDeadOrDying())
			this.die(source);
		return true;
	}

	public void kill(ServerLevel level) {
		this.hurtServer(level, new DamageSource(level.holderOrThrow(DamageTypes.GENERIC_KILL)), Float.MAX_VALUE);
	}

	public void die(DamageSource source) {
		// Only the NeoForge event is posted here; Minecraft's die also marks the entity dead,
		// credits the killer and drops loot.
		NeoForge.EVENT_BUS.post(new LivingDeathEvent(this));
	}

	public void heal(float amount) {
		LivingHealEvent event = NeoForge.EVENT_BUS.post(new LivingHealEvent(this, amount));
		if (!event.isCanceled() && event.getAmount() > 0 && this.getHealth() > 0)
			this.setHealth(this.getHealth() + event.getAmount());
	}

	public void knockback(double strength, double x, double z) {
		// Knockback resistance is ignored and no upward push is added here; Minecraft scales the
		// strength by that attribute and lifts entities on the ground.
		if (!NeoForge.EVENT_BUS.post(new LivingKnockBackEvent(this)).isCanceled())
			this.setDeltaMovement(this.getDeltaMovement().subtract(new Vec3(x, 0, z).normalize().scale(strength)));
	}

	public void swing() {
		this.swingTime = 0;
		this.swinging = true;
	}

	public float getHealth() {
		return this.entityData.get(DATA_HEALTH_ID);
	}

	public void setHealth(float health) {
		this.entityData.set(DATA_HEALTH_ID, Math.max(0.0F, Math.min(health, this.getMaxHealth())));
	}

	public float getMaxHealth() {
		return (float) this.getAttributeValue(Attributes.MAX_HEALTH);
	}

	public boolean isDeadOrDying() {
		return this.getHealth() <= 0.0F;
	}

	@Override
	public boolean isAlive() {
		return !this.isRemoved() && this.getHealth() > 0.0F;
	}

	@Nullable
	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	public AttributeMap getAttributes() {
		return attributes;
	}

	@Nullable
	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.getInstance(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		return attributes.getValue(attribute);
	}

	public boolean addEffect(MobEffectInstance effect) {
		// The new instance replaces any old one of the same effect here; Minecraft merges them,
		// keeping the higher amplifier or longer duration.
		MobEffectInstance old = this.activeEffects.put(effect.getEffect().value(), effect);
		if (old != null)
			old.getEffect().value().removeAttributeModifiers(this.attributes);
		effect.getEffect().value().addAttributeModifiers(this.attributes, effect.getAmplifier());
		effect.getEffect().value().onEffectAdded(this, effect.getAmplifier());
		return true;
	}

	// the client's copy of an effect the server sent: no modifiers and no sound
	public void forceAddEffect(MobEffectInstance effect) {
		this.activeEffects.put(effect.getEffect().value(), effect);
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return this.activeEffects.containsKey(effect.value());
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return this.activeEffects.values();
	}

	public boolean removeAllEffects() {
		List<MobEffectInstance> removed = new ArrayList<>(this.activeEffects.values());
		this.activeEffects.clear();
		removed.forEach(this::onEffectRemoved);
		return !removed.isEmpty();
	}

	private void onEffectRemoved(MobEffectInstance effect) {
		effect.getEffect().value().removeAttributeModifiers(this.attributes);
	}

	public ItemStack getMainHandItem() {
		// Always empty here; Minecraft returns what the entity holds in its main hand.
		return ItemStack.EMPTY;
	}

	public int getArrowCount() {
		return arrowCount;
	}

	public void setArrowCount(int count) {
		this.arrowCount = count;
	}
}
