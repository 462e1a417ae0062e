/*
 * Finds every entity within a box around the given point, nearest first, and acts on each one that
 * is not a player and whose type is outside the three exempt tags. Each such living entity gets
 * base max health 0 and health 0. An entity whose tickCount has reached 40 is also discarded on
 * the server.
 */
package net.mcreator.chaosmobs.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class DrManhattanOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		{
			final Vec3 center = new Vec3(x, y, z);
			// inflate(50) on a zero-size box gives a cube reaching 50 blocks along each axis, so
			// corners lie farther than 50 blocks in straight-line distance. The sort is by squared
			// distance from the center.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(50), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(center))).toList();
			for (Entity entityiterator : _entfound) {
				if (!(entityiterator instanceof Player) && !(entityiterator instanceof ServerPlayer)) {
					if (!(entityiterator.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("minecraft:overpoweredcharachter")))) {
						if (!(entityiterator.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("transfinity_improved:titanentity")))) {
							if (!(entityiterator.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("transfinity_improved:invulnentity")))) {
								if (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
									_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(0);
								if (entityiterator instanceof LivingEntity _livingEntity48)
									_livingEntity48.setHealth((float) 0);
								// An entity with a tickCount under 40 is only zeroed on this call.
								// It is discarded on a later call once its count reaches 40.
								if (entityiterator.tickCount >= 40) {
									if (!entityiterator.level().isClientSide())
										entityiterator.discard();
									if (entityiterator instanceof LivingEntity _livingEntity53)
										_livingEntity53.setHealth((float) 0);
								}
							}
						}
					}
				}
			}
		}
	}
}
