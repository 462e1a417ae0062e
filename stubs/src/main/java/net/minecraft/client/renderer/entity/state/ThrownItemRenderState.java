package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.ItemStack;

// Stand-in for Minecraft's ThrownItemRenderState
public class ThrownItemRenderState extends EntityRenderState {
	public ItemStack item = ItemStack.EMPTY;
}
