/*
 * Declares the mod's entity types through a DeferredRegister and supplies attribute sets for the
 * living ones. ChaosMobsMod registers REGISTRY on the mod event bus, and each DeferredHolder
 * resolves only after that registration runs, so get() must not be called earlier.
 * registerAttributes answers EntityAttributeCreationEvent with the set built by each entity class
 * and leaves out the projectile type.
 */
package net.mcreator.chaosmobs.init;

import net.mcreator.chaosmobs.ChaosMobsMod;
import net.mcreator.chaosmobs.entity.ChaosWitherEntity;
import net.mcreator.chaosmobs.entity.ChaosWitherEntityProjectile;
import net.mcreator.chaosmobs.entity.SentryEntity;
import net.mcreator.chaosmobs.entity.TheDoctorEntity;
import net.mcreator.chaosmobs.entity.WallyWestEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class ChaosMobsModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, ChaosMobsMod.MODID);
	public static final DeferredHolder<EntityType<?>, EntityType<ChaosWitherEntity>> CHAOS_WITHER = register("chaos_wither",
			EntityType.Builder.<ChaosWitherEntity>of(ChaosWitherEntity::new, MobCategory.MONSTER).sized(0.9f, 3.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<ChaosWitherEntityProjectile>> CHAOS_WITHER_PROJECTILE = register("chaos_wither_projectile",
			EntityType.Builder.<ChaosWitherEntityProjectile>of(ChaosWitherEntityProjectile::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<WallyWestEntity>> WALLY_WEST = register("wally_west",
			EntityType.Builder.<WallyWestEntity>of(WallyWestEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<TheDoctorEntity>> THE_DOCTOR = register("the_doctor",
			EntityType.Builder.<TheDoctorEntity>of(TheDoctorEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<SentryEntity>> SENTRY = register("sentry",
			EntityType.Builder.<SentryEntity>of(SentryEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));

	/**
	 * The builder is captured and built lazily inside the supplier, with a ResourceKey made from
	 * the mod id and the same name, so the type's key matches its registry entry.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath(ChaosMobsMod.MODID, registryname))));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(CHAOS_WITHER.get(), ChaosWitherEntity.createAttributes().build());
		event.put(WALLY_WEST.get(), WallyWestEntity.createAttributes().build());
		event.put(THE_DOCTOR.get(), TheDoctorEntity.createAttributes().build());
		event.put(SENTRY.get(), SentryEntity.createAttributes().build());
	}
}
