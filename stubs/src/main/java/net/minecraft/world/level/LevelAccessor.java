package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

// Stand-in for Minecraft's LevelAccessor: what the procedures ask of a world
public interface LevelAccessor {
	<T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB area, Predicate<? super T> filter);

	Holder<DamageType> holderOrThrow(ResourceKey<DamageType> key);
}
