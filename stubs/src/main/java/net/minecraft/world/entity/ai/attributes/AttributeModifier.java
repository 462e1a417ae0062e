package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

// Stand-in for Minecraft's AttributeModifier
public record AttributeModifier(ResourceLocation id, double amount, AttributeModifier.Operation operation) {
	public enum Operation {
		ADD_VALUE, ADD_MULTIPLIED_BASE, ADD_MULTIPLIED_TOTAL
	}
}
