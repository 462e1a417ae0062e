package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

// Stand-in for Minecraft's Inventory: 36 slots; the selected one (the first) is the main hand
public class Inventory {
	private final ItemStack[] items = new ItemStack[36];
	private int selected;

	public Inventory() {
		clearContent();
	}

	public ItemStack getSelectedItem() {
		return items[selected];
	}

	/**
	 * Unlike Minecraft, never merges into partial stacks.
	 */
	public boolean add(ItemStack stack) {
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot].isEmpty()) {
				items[slot] = stack;
				return true;
			}
		}
		return false;
	}

	public void clearContent() {
		Arrays.fill(items, ItemStack.EMPTY);
	}
}
