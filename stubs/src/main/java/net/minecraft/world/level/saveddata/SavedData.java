package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

// Stand-in for Minecraft's SavedData: data kept with a level, written to its tag when it is dirty
public abstract class SavedData {
	private boolean dirty;

	public abstract CompoundTag save(CompoundTag tag);

	public void setDirty() {
		this.dirty = true;
	}

	public boolean isDirty() {
		return dirty;
	}
}
