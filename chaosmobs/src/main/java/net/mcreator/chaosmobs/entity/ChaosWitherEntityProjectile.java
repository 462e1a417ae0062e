/*
 * Arrow-type projectile shown as a wither skeleton skull: one static stack serves as the pickup
 * item and, on the client, as the item the thrown-item renderer draws. The position and shooter
 * constructors hand that stack to the base arrow.
 */
package net.mcreator.chaosmobs.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Strips ItemSupplier from the class on the server, so getItem exists only on the client.
 */
@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class ChaosWitherEntityProjectile extends AbstractArrow implements ItemSupplier {
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(Items.WITHER_SKELETON_SKULL);

	public ChaosWitherEntityProjectile(EntityType<? extends ChaosWitherEntityProjectile> type, Level world) {
		super(type, world);
	}

	public ChaosWitherEntityProjectile(EntityType<? extends ChaosWitherEntityProjectile> type, double x, double y, double z, Level world) {
		super(type, x, y, z, world, PROJECTILE_ITEM, null);
	}

	public ChaosWitherEntityProjectile(EntityType<? extends ChaosWitherEntityProjectile> type, LivingEntity entity, Level world) {
		super(type, entity, world, PROJECTILE_ITEM, null);
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected void doPostHurtEffects(LivingEntity livingEntity) {
		super.doPostHurtEffects(livingEntity);
		// Takes one off the target's count of arrows shown stuck in it, after the base post-hit
		// handling.
		livingEntity.setArrowCount(livingEntity.getArrowCount() - 1);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public ItemStack getItem() {
		return PROJECTILE_ITEM;
	}
}
