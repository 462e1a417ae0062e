package net.minecraft.commands.arguments;

import java.util.function.Function;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

// Stand-in for Minecraft's EntityAnchorArgument: the point of an entity something is aimed from
public class EntityAnchorArgument {
	public enum Anchor {
		FEET(Entity::position), EYES(entity -> entity.position().add(new Vec3(0, entity.getEyeHeight(), 0)));

		private final Function<Entity, Vec3> transform;

		Anchor(Function<Entity, Vec3> transform) {
			this.transform = transform;
		}

		public Vec3 apply(Entity entity) {
			return transform.apply(entity);
		}
	}
}
