package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

// Stand-in for Minecraft's ItemSupplier: the item ThrownItemRenderer draws
public interface ItemSupplier {
	ItemStack getItem();
}
