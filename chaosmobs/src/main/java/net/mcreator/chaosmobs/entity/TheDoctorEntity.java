/*
 * A melee mob that chases players and whatever hurt it. On every base tick it hands its level and
 * position to DrManhattanOnEntityTickUpdateProcedure. It syncs only a texture name to clients, and
 * on the client two procedures decide each tick whether its two animation states run. Its
 * attributes give 1024 health and 1024 attack damage with no armor.
 */
package net.mcreator.chaosmobs.entity;

import net.mcreator.chaosmobs.procedures.AttackPlaybackConditionProcedure;
import net.mcreator.chaosmobs.procedures.DrManhattanOnEntityTickUpdateProcedure;
import net.mcreator.chaosmobs.procedures.WallyinairProcedure;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TheDoctorEntity extends Monster {
	/**
	 * The only synced value, defaulting to "dr_manhattan" in defineSynchedData.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(TheDoctorEntity.class, EntityDataSerializers.STRING);
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();

	public TheDoctorEntity(EntityType<TheDoctorEntity> type, Level world) {
		super(type, world);
		xpReward = 0;
		setNoAi(false);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(TEXTURE, "dr_manhattan");
	}

	public String getTexture() {
		return this.entityData.get(TEXTURE);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, false));
		this.targetSelector.addGoal(2, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Player.class, false));
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Only the level and coordinates are passed, not the entity, so the procedure can act
		// around this spot but gets no handle on this mob.
		DrManhattanOnEntityTickUpdateProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ());
	}

	@Override
	public void tick() {
		super.tick();
		// Animation states are driven only on the client; each plays while its procedure returns
		// true and stops once it returns false.
		if (this.level().isClientSide()) {
			this.animationState1.animateWhen(AttackPlaybackConditionProcedure.execute(this), this.tickCount);
			this.animationState2.animateWhen(WallyinairProcedure.execute(this), this.tickCount);
		}
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		// Speed 0.3 with a 64 block follow range.
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 1024);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 1024);
		builder = builder.add(Attributes.FOLLOW_RANGE, 64);
		return builder;
	}
}
