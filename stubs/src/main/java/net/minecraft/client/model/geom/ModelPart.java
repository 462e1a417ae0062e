package net.minecraft.client.model.geom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.Function;

import org.joml.Vector3f;

// Stand-in for Minecraft's ModelPart: a pose and named children (no cubes; nothing is drawn)
public final class ModelPart {
	public float x, y, z, xRot, yRot, zRot;
	private final PartPose initialPose;
	private final Map<String, ModelPart> children;

	/**
	 * Minecraft's ModelPart is built from cubes and children and gets its initial pose afterwards;
	 * this stub takes the pose here and applies it at once.
	 */
	public ModelPart(PartPose initialPose, Map<String, ModelPart> children) {
		this.initialPose = initialPose;
		this.children = children;
		resetPose();
	}

	public ModelPart getChild(String name) {
		ModelPart child = children.get(name);
		if (child == null)
			throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	public void resetPose() {
		x = initialPose.x();
		y = initialPose.y();
		z = initialPose.z();
		xRot = initialPose.xRot();
		yRot = initialPose.yRot();
		zRot = initialPose.zRot();
	}

	public void rotateBy(Vector3f rotation) {
		xRot += rotation.x();
		yRot += rotation.y();
		zRot += rotation.z();
	}

	public List<ModelPart> getAllParts() {
		List<ModelPart> parts = new ArrayList<>();
		parts.add(this);
		children.values().forEach(child -> parts.addAll(child.getAllParts()));
		return parts;
	}

	public Function<String, ModelPart> createPartLookup() {
		Map<String, ModelPart> parts = new HashMap<>();
		addParts(parts);
		return parts::get;
	}

	private void addParts(Map<String, ModelPart> parts) {
		children.forEach((name, child) -> {
			parts.putIfAbsent(name, child);
			child.addParts(parts);
		});
	}
}
