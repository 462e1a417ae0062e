package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;

// Stand-in for Minecraft's SpawnEggItem (the stand-in has no item use)
public class SpawnEggItem extends Item {
	public SpawnEggItem(EntityType<?> type, Properties properties) {
		super(properties);
	}
}
