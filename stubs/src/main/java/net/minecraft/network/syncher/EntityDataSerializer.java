package net.minecraft.network.syncher;

// Stand-in for Minecraft's EntityDataSerializer: the type of a synched value (the stand-in sends nothing over a network)
public interface EntityDataSerializer<T> {
}
