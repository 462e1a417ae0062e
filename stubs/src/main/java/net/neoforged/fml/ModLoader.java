package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

// Stand-in for FML's mod loading: reads neoforge.mods.toml, finds the @Mod and @EventBusSubscriber classes beside it,
// constructs the mod with its own bus and posts the loading events. The mod is loaded once per JVM, as in the game.
public class ModLoader {
	private static final String MOD = "Lnet/neoforged/fml/common/Mod;";
	private static final String SUBSCRIBER = "Lnet/neoforged/fml/common/EventBusSubscriber;";
	private static IEventBus modBus;

	public static synchronized IEventBus load() {
		if (modBus == null) {
			try {
				modBus = BusBuilder.builder().build();
				start(modBus);
			} catch (IOException | ReflectiveOperationException | URISyntaxException e) {
				throw new IllegalStateException("The mod could not be loaded", e);
			}
		}
		return modBus;
	}

	private static void start(IEventBus modBus) throws IOException, ReflectiveOperationException, URISyntaxException {
		// the game's bootstrap: vanilla content registers itself as its classes load
		List.of(SoundEvents.WITHER_AMBIENT, MobEffects.INVISIBILITY, EntityType.SQUID, Items.WITHER_SKELETON_SKULL, CreativeModeTabs.SPAWN_EGGS);
		Path toml = Path.of(ClassLoader.getSystemResource("META-INF/neoforge.mods.toml").toURI());
		Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
		while (modId.find())
			Language.load(modId.group(1));
		Path root = toml.getParent().getParent();
		String modClass = null;
		List<String> subscribers = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				ClassNode node = new ClassNode();
				try (InputStream in = Files.newInputStream(file)) {
					new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
				}
				for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
					if (annotation.desc.equals(MOD))
						modClass = node.name.replace('/', '.');
					else if (annotation.desc.equals(SUBSCRIBER))
						subscribers.add(node.name.replace('/', '.'));
				}
			}
		}
		// Only a constructor taking just the IEventBus is used, while FML also accepts
		// ModContainer and Dist parameters.
		Class.forName(modClass).getConstructor(IEventBus.class).newInstance(modBus);
		for (String name : subscribers) {
			Class<?> subscriber = Class.forName(name);
			boolean modEvents = Arrays.stream(subscriber.getMethods()).filter(m -> m.isAnnotationPresent(SubscribeEvent.class)).map(Method::getParameterTypes)
					.anyMatch(parameters -> IModBusEvent.class.isAssignableFrom(parameters[0]));
			(modEvents ? modBus : NeoForge.EVENT_BUS).register(subscriber);
		}
		// RegisterEvent goes out only for these five registries, where NeoForge posts it for each
		// registry.
		modBus.post(new RegisterEvent(Registries.SOUND_EVENT, BuiltInRegistries.SOUND_EVENT));
		modBus.post(new RegisterEvent(Registries.MOB_EFFECT, BuiltInRegistries.MOB_EFFECT));
		modBus.post(new RegisterEvent(Registries.ENTITY_TYPE, BuiltInRegistries.ENTITY_TYPE));
		modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
		modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
		modBus.post(new EntityAttributeCreationEvent());
		for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
			CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id);
			tab.buildContents(ResourceKey.create(Registries.CREATIVE_MODE_TAB, id), modBus);
		}
	}
}
