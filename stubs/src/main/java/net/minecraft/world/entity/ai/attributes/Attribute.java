package net.minecraft.world.entity.ai.attributes;

// Stand-in for Minecraft's Attribute: a name and a default value, with no range
public record Attribute(String descriptionId, double defaultValue) {
}
