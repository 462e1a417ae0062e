/*
 * Checks the client side: what each renderer draws, how Wally's synced selector drives his
 * animation and model pose, how a frozen game still ticks Wally on both sides, and the camera
 * accessor mixin. Client copies are found by UUID through TestWorld.twin, and drawn lists what
 * rendering such a copy produces.
 */
package net.mcreator.chaosmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.chaosmobs.entity.WallyWestEntity;
import net.mcreator.chaosmobs.init.ChaosMobsModEntities;
import net.mcreator.chaosmobs.mixin.CameraAccessor;
import net.minecraft.client.Camera;
import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.phys.Vec3;

class ClientAndMixinTest {
	private final TestWorld world = new TestWorld();

	/**
	 * Renders the client copy at partial tick 0 into a new buffer source and turns each draw into
	 * "render type texture", so a test can compare the whole draw order as one list.
	 */
	private List<String> drawn(Entity entity) {
		MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
		world.minecraft.getEntityRenderDispatcher().render(world.twin(entity), 0.0F, buffers);
		return buffers.drawn.stream().map(type -> type.name() + " " + type.texture()).toList();
	}

	@Test
	void renderersDrawTheirTexturesAndEmissiveLayers() {
		Entity wither = world.spawn(ChaosMobsModEntities.CHAOS_WITHER.get(), 0, 64, 0);
		Entity wally = world.spawn(ChaosMobsModEntities.WALLY_WEST.get(), 200, 64, 0);
		Entity doctor = world.spawn(ChaosMobsModEntities.THE_DOCTOR.get(), 400, 64, 0);
		Entity sentry = world.spawn(ChaosMobsModEntities.SENTRY.get(), 600, 64, 0);
		Entity projectile = world.spawn(ChaosMobsModEntities.CHAOS_WITHER_PROJECTILE.get(), 0, 100, 200);
		// Drawing goes through twin, which fails unless the client level holds a copy, so a tick
		// passes first.
		world.tick(1);
		String base = "entity_cutout_no_cull chaos_mobs:textures/entities/", eyes = "eyes chaos_mobs:textures/entities/";
		// Each character draws its base texture and then an eyes layer with the _e.png texture;
		// the wither draws only a base, and the projectile draws the wither skeleton skull item
		// texture.
		assertEquals(List.of(base + "chaos_wither.png"), drawn(wither));
		assertEquals(List.of(base + "wally_west.png", eyes + "wally_west_e.png"), drawn(wally));
		assertEquals(List.of(base + "dr_manhattan.png", eyes + "dr_manhattan_e.png"), drawn(doctor));
		assertEquals(List.of(base + "sentry.png", eyes + "sentry_e.png"), drawn(sentry));
		assertEquals(List.of("entity_cutout_no_cull minecraft:textures/item/wither_skeleton_skull.png"), drawn(projectile));
		// Once Wally is invisible his eyes layer is no longer drawn, though his base texture still
		// is.
		world.run("effect give @e[type=chaos_mobs:wally_west] minecraft:invisibility");
		world.tick(1);
		assertEquals(List.of(base + "wally_west.png"), drawn(wally));
	}

	@Test
	void wallysSelectorDrivesHisFrameBreakAnimationOnTheClient() throws ReflectiveOperationException {
		WallyWestEntity wally = world.spawn(ChaosMobsModEntities.WALLY_WEST.get(), 0, 64, 0);
		// Set on the server, selector 2 reaches the client within two ticks and starts only
		// animationState2 there; drawing then moves the left arm off zero.
		wally.getEntityData().set(WallyWestEntity.DATA_attackselector, 2);
		world.tick(2);
		WallyWestEntity twin = (WallyWestEntity) world.twin(wally);
		assertTrue(twin.animationState2.isStarted());
		assertFalse(twin.animationState1.isStarted() || twin.animationState3.isStarted());
		drawn(wally);
		EntityModel<?> model = ((LivingEntityRenderer<?, ?, ?>) world.minecraft.getEntityRenderDispatcher().getRenderer(twin)).getModel();
		ModelPart arm = model.root().getChild("left_arm");
		assertNotEquals(0.0F, arm.xRot);

		// safeBake is private, so reflection calls it with a definition for a tail bone the model
		// lacks, which KeyframeAnimation rejects with IllegalArgumentException when baking.
		Method safeBake = model.getClass().getDeclaredMethod("safeBake", AnimationDefinition.class);
		safeBake.setAccessible(true);
		AnimationDefinition tail = AnimationDefinition.Builder.withLength(1.0F).addAnimation("tail",
				new AnimationChannel(AnimationChannel.Targets.ROTATION, new Keyframe(0.0F, KeyframeAnimations.degreeVec(90, 0, 0), AnimationChannel.Interpolations.LINEAR))).build();
		KeyframeAnimation fallback = (KeyframeAnimation) safeBake.invoke(model, tail);
		// After every part is reset, a walk at position 10 plays 10 * 50 = 500 ms at scale 1, past
		// the only keyframe of 90 degrees about x, yet every xRot stays 0, so the fallback poses
		// nothing.
		model.root().getAllParts().forEach(ModelPart::resetPose);
		fallback.applyWalk(10, 1, 1, 1);
		assertTrue(model.root().getAllParts().stream().allMatch(part -> part.xRot == 0));
	}

	@Test
	void frozenGameStillTicksWallyOnBothSidesAndHeNeverFreezes() {
		WallyWestEntity wally = world.spawn(ChaosMobsModEntities.WALLY_WEST.get(), 0, 64, 0);
		Squid squid = world.spawn(EntityType.SQUID, 0, 64, 300);
		world.tick(1);
		// Over three frozen ticks, Wally's tick counts on server and client each rise by 3, while
		// the squid's stay put.
		world.run("tick freeze");
		Entity wallyTwin = world.twin(wally), squidTwin = world.twin(squid);
		int[] before = {wally.tickCount, wallyTwin.tickCount, squid.tickCount, squidTwin.tickCount};
		world.tick(3);
		assertEquals(List.of(before[0] + 3, before[1] + 3, before[2], before[3]), List.of(wally.tickCount, wallyTwin.tickCount, squid.tickCount, squidTwin.tickCount));
		// One tick at 1 block a tick along z puts the server Wally at z 1.0 and his client copy at
		// 1.5.
		wally.setDeltaMovement(new Vec3(0, 0, 1));
		world.tick(1);
		assertEquals(List.of(1.0, 1.5), List.of(wally.getZ(), wallyTwin.getZ()));
		// At 200 frozen ticks the squid is fully frozen, past the 140 needed, but Wally can't
		// freeze and his count reads 0.
		wally.setTicksFrozen(200);
		squid.setTicksFrozen(200);
		assertFalse(wally.isFullyFrozen() || wally.canFreeze());
		assertEquals(0, wally.getTicksFrozen());
		assertTrue(squid.isFullyFrozen());
	}

	@Test
	void cameraAccessorDetachesTheCamera() {
		Camera camera = new Camera();
		((CameraAccessor) camera).setDetached(true);
		// Setting detached through the accessor changes the flag that Camera's own getter reads.
		assertTrue(camera.isDetached());
	}
}
