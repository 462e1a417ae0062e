package net.minecraft.world.level.entity;

// Stand-in for Minecraft's LevelEntityGetter
public interface LevelEntityGetter<T extends EntityAccess> {
	Iterable<T> getAll();
}
