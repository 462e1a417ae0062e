package net.minecraft.world.level.entity;

// Stand-in for Minecraft's EntityAccess: what a level's entity storage holds
public interface EntityAccess {
}
