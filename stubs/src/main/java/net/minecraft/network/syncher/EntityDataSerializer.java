package net.minecraft.network.syncher;

// Stand-in for Minecraft's EntityDataSerializer (nothing is sent over a network)
public interface EntityDataSerializer<T> {
}
