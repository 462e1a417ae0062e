/*
 * Builds the item as a netherite sword with a 99998 damage bonus and -2.4 attack speed.
 */
package net.mcreator.chaosmobs.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

public class UltimaBladeItem extends Item {
	public UltimaBladeItem(Item.Properties properties) {
		super(properties.sword(ToolMaterial.NETHERITE, 99998f, -2.4f));
	}
}
