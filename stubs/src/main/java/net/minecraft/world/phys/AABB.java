package net.minecraft.world.phys;

// Stand-in for Minecraft's AABB: an axis-aligned box
public class AABB {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.minX = Math.min(x1, x2);
		this.minY = Math.min(y1, y2);
		this.minZ = Math.min(z1, z2);
		this.maxX = Math.max(x1, x2);
		this.maxY = Math.max(y1, y2);
		this.maxZ = Math.max(z1, z2);
	}

	public AABB(Vec3 start, Vec3 end) {
		this(start.x(), start.y(), start.z(), end.x(), end.y(), end.z());
	}

	public static AABB ofSize(Vec3 center, double xSize, double ySize, double zSize) {
		return new AABB(center, center).inflate(xSize / 2, ySize / 2, zSize / 2);
	}

	public AABB inflate(double amount) {
		return inflate(amount, amount, amount);
	}

	public AABB inflate(double x, double y, double z) {
		return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
	}

	public AABB expandTowards(Vec3 movement) {
		return new AABB(Math.min(minX, minX + movement.x()), Math.min(minY, minY + movement.y()), Math.min(minZ, minZ + movement.z()),
				Math.max(maxX, maxX + movement.x()), Math.max(maxY, maxY + movement.y()), Math.max(maxZ, maxZ + movement.z()));
	}

	public boolean intersects(AABB other) {
		// Uses inclusive bounds, so boxes that only touch intersect, unlike Minecraft's strict
		// comparison.
		return minX <= other.maxX && maxX >= other.minX && minY <= other.maxY && maxY >= other.minY && minZ <= other.maxZ && maxZ >= other.minZ;
	}
}
