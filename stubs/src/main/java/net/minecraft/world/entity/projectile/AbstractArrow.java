package net.minecraft.world.entity.projectile;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

// Stand-in for Minecraft's AbstractArrow: flies straight and hurts the first living entity in its path
public abstract class AbstractArrow extends Entity {
	@Nullable
	private Entity owner;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
		this(type, level);
		this.setPos(x, y, z);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
		this(type, owner.getX(), owner.getY() + owner.getEyeHeight() - 0.1, owner.getZ(), level, pickupItemStack, firedFromWeapon);
		this.owner = owner;
	}

	protected abstract ItemStack getDefaultPickupItem();

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		// Inaccuracy is ignored, where Minecraft adds random spread.
		this.setDeltaMovement(new Vec3(x, y, z).normalize().scale(velocity));
	}

	@Override
	public void tick() {
		super.tick();
		Vec3 movement = this.getDeltaMovement();
		LivingEntity hit = this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().expandTowards(movement), entity -> entity != this.owner).stream()
				.min(Comparator.comparingDouble(entity -> entity.distanceToSqr(this.position()))).orElse(null);
		if (hit == null) {
			// No gravity, drag or block collision, unlike Minecraft's arrows.
			this.setPos(this.getX() + movement.x(), this.getY() + movement.y(), this.getZ() + movement.z());
			return;
		}
		DamageSource source = new DamageSource(this.level().holderOrThrow(DamageTypes.ARROW), this.owner == null ? this : this.owner);
		if (hit.hurt(source, (float) Math.ceil(movement.length() * 2.0)))
			this.doPostHurtEffects(hit);
		// The arrow is removed even when hurt fails, where Minecraft's bounces off.
		this.discard();
	}

	protected void doPostHurtEffects(LivingEntity target) {
	}
}
