package net.minecraft.world.level.saveddata;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;

// Stand-in for Minecraft's SavedDataType: the id, how to make new data, and how to read it back from its tag
public record SavedDataType<T extends SavedData>(String id, Supplier<T> constructor, Function<CompoundTag, T> load) {
}
