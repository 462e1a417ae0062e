package net.minecraft.server.level;

import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.TickRateManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTickList;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

// Stand-in for Minecraft's ServerLevel: ticks its entities; while frozen, only players
public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final EntityTickList entityTickList = new EntityTickList(this.entities);
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	private long dayTime;
	private boolean thundering;

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	public void tick(BooleanSupplier hasTimeLeft) {
		this.entities.removeIf(Entity::isRemoved);
		// Advances even while ticks are frozen, unlike the real level.
		this.dayTime++;
		this.entityTickList.forEach(entity -> {
			if (entity.isRemoved() || this.tickRateManager().isEntityFrozen(entity))
				return;
			// Cancelling Pre doesn't skip the tick and no Post event is posted, unlike NeoForge.
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity));
			entity.tick();
		});
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public TickRateManager tickRateManager() {
		return server.tickRateManager();
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	public long getDayTime() {
		return dayTime;
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}
}
