package net.minecraft.client;

// Stand-in for Minecraft's Camera: whether it is detached from the player (third person)
public class Camera {
	private boolean detached;

	public boolean isDetached() {
		return detached;
	}
}
