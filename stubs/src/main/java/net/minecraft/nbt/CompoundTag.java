package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's CompoundTag: named values
public class CompoundTag {
	private final Map<String, Object> tags = new HashMap<>();

	public void putDouble(String key, double value) {
		tags.put(key, value);
	}

	public double getDoubleOr(String key, double defaultValue) {
		// Only stored doubles count here; Minecraft converts any numeric tag.
		return tags.get(key) instanceof Double value ? value : defaultValue;
	}

	public void putBoolean(String key, boolean value) {
		tags.put(key, value);
	}

	public boolean getBooleanOr(String key, boolean defaultValue) {
		return tags.get(key) instanceof Boolean value ? value : defaultValue;
	}
}
