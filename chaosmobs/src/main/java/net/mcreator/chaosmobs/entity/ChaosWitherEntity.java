/*
 * A hostile mob that shoots ChaosWitherEntityProjectile at players and at whatever hurt it.
 * Incoming damage goes through ChaosWitherGodHelper.canHurtChaosWither before normal handling.
 * Every base tick passes the entity to ChaosWitherGodHelper.tickProtect and then to
 * ChaosWitherGod.godTick. It gives no experience and is kept from despawning.
 */
package net.mcreator.chaosmobs.entity;

import net.mcreator.chaosmobs.coremod.ChaosWitherGodHelper;
import net.mcreator.chaosmobs.init.ChaosMobsModEntities;
import net.mcreator.chaosmobs.runtime.ChaosWitherGod;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ChaosWitherEntity extends Monster implements RangedAttackMob {
	public ChaosWitherEntity(EntityType<ChaosWitherEntity> type, Level world) {
		super(type, world);
		xpReward = 0;
		setNoAi(false);
		setPersistenceRequired();
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// While attacking it moves at 1.25 times its speed and fires once every 20 ticks, only
		// within 10 blocks.
		this.goalSelector.addGoal(1, new RangedAttackGoal(this, 1.25, 20, 10f));
		this.targetSelector.addGoal(2, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Player.class, false));
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource damagesource, float amount) {
		// Returning false skips super.hurtServer entirely, so a rejected source never reaches the
		// vanilla damage handling.
		if (!ChaosWitherGodHelper.canHurtChaosWither(this, damagesource))
			return false;
		return super.hurtServer(level, damagesource, amount);
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Both hooks run after super.baseTick, so they see the state the vanilla tick left.
		ChaosWitherGodHelper.tickProtect(this);
		ChaosWitherGod.godTick(this);
	}

	@Override
	public void performRangedAttack(LivingEntity target, float flval) {
		ChaosWitherEntityProjectile entityarrow = new ChaosWitherEntityProjectile(ChaosMobsModEntities.CHAOS_WITHER_PROJECTILE.get(), this, this.level());
		double dx = target.getX() - this.getX();
		// dy holds an absolute height here, the target's eye level minus 1.1; it becomes a
		// difference only after the projectile's Y is subtracted below.
		double dy = target.getY() + target.getEyeHeight() - 1.1;
		double dz = target.getZ() - this.getZ();
		// Aims 0.2 higher per block of horizontal distance: a target 6 east and 8 south is 10
		// away, so the aim rises by 2. The projectile is launched at speed 1.6 with 12 as its
		// spread.
		entityarrow.shoot(dx, dy - entityarrow.getY() + Math.hypot(dx, dz) * 0.2F, dz, 1.6F, 12.0F);
		this.level().addFreshEntity(entityarrow);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		// 1024 health and zero armor, with a 100 block follow range for finding targets.
		builder = builder.add(Attributes.MAX_HEALTH, 1024);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
		builder = builder.add(Attributes.FOLLOW_RANGE, 100);
		return builder;
	}
}
