package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.world.level.ItemLike;

// Stand-in for Minecraft's ItemStack: one item, or none
public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);
	@Nullable
	private final Item item;

	public ItemStack(@Nullable ItemLike item) {
		this.item = item == null ? null : item.asItem();
	}

	@Nullable
	public Item getItem() {
		// Null for the empty stack, where Minecraft gives air.
		return item;
	}

	public boolean is(Item item) {
		return this.item == item;
	}

	public boolean isEmpty() {
		return item == null;
	}

	@Override
	public String toString() {
		return isEmpty() ? "empty" : item.toString();
	}
}
