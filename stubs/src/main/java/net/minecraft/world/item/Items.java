package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

// Stand-in for Minecraft's Items: the vanilla items the mod names
public class Items {
	/**
	 * Plain item here; Minecraft's skull places a block.
	 */
	public static final Item WITHER_SKELETON_SKULL = BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace("wither_skeleton_skull"),
			new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace("wither_skeleton_skull")))));
}
