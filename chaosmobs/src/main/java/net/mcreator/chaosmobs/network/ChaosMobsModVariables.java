/*
 * Keeps two saved-data records. WorldVariables holds a sentry_isalive flag for each server level.
 * MapVariables holds sentry coordinates once, in the overworld's storage, so every dimension
 * shares them. On the client both get methods return a static in-memory instance instead of
 * reading storage. Changes reach disk only after markSyncDirty marks the record dirty.
 */
package net.mcreator.chaosmobs.network;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class ChaosMobsModVariables {
	public static class WorldVariables extends SavedData {
		/**
		 * The id names the saved file; WorldVariables::new supplies a fresh record when none
		 * exists, and load reads an existing one.
		 */
		public static final SavedDataType<WorldVariables> TYPE = new SavedDataType<>("chaos_mobs_worldvars", WorldVariables::new, WorldVariables::load);
		public boolean sentry_isalive = false;

		public static WorldVariables load(CompoundTag nbt) {
			WorldVariables data = new WorldVariables();
			// A tag without the key loads as false.
			data.sentry_isalive = nbt.getBooleanOr("sentry_isalive", false);
			return data;
		}

		@Override
		public CompoundTag save(CompoundTag nbt) {
			nbt.putBoolean("sentry_isalive", sentry_isalive);
			return nbt;
		}

		public void markSyncDirty() {
			this.setDirty();
		}

		/**
		 * Plain defaults held in memory; nothing in this class fills them from the server.
		 */
		static WorldVariables clientSide = new WorldVariables();

		/**
		 * ServerLevel storage is per dimension, so the flag can differ between dimensions.
		 */
		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level) {
				return level.getDataStorage().computeIfAbsent(TYPE);
			} else {
				return clientSide;
			}
		}
	}

	public static class MapVariables extends SavedData {
		public static final SavedDataType<MapVariables> TYPE = new SavedDataType<>("chaos_mobs_mapvars", MapVariables::new, MapVariables::load);
		public double sentry_x = 0;
		public double sentry_y = 0;
		public double sentry_z = 0;

		public static MapVariables load(CompoundTag nbt) {
			MapVariables data = new MapVariables();
			// Missing keys load as 0.
			data.sentry_x = nbt.getDoubleOr("sentry_x", 0);
			data.sentry_y = nbt.getDoubleOr("sentry_y", 0);
			data.sentry_z = nbt.getDoubleOr("sentry_z", 0);
			return data;
		}

		@Override
		public CompoundTag save(CompoundTag nbt) {
			nbt.putDouble("sentry_x", sentry_x);
			nbt.putDouble("sentry_y", sentry_y);
			nbt.putDouble("sentry_z", sentry_z);
			return nbt;
		}

		public void markSyncDirty() {
			this.setDirty();
		}

		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level) {
				// Going through the server's overworld makes every dimension read and write the
				// same coordinates.
				return level.getServer().overworld().getDataStorage().computeIfAbsent(TYPE);
			} else {
				return clientSide;
			}
		}
	}
}
