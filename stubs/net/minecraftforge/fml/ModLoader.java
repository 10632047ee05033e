// Stand-in for Forge's net.minecraftforge.fml.ModLoader (scans, constructs and sets up the mods on the classpath).
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final List<String> HOST_PACKAGES = List.of("net/minecraft/", "net/minecraftforge/", "software/bernie/", "top/theillusivec4/", "com/mojang/");
    private static final Map<String, Object> MODS = new LinkedHashMap<>();
    private static final Map<Class<?>, Mod.EventBusSubscriber.Bus> SUBSCRIBERS = new LinkedHashMap<>();
    private static boolean loaded;

    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        // Finds mods by loading every class on the class path outside the host packages and
        // reading its annotations, where Forge reads mods.toml and scans class bytes without
        // loading them.
        List<Class<?>> classes = scan();
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null) MODS.put(mod.value(), construct(c));
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !(sub.modid().isEmpty() || MODS.containsKey(sub.modid()))) continue;
            sub.bus().bus().get().register(c);
            SUBSCRIBERS.put(c, sub.bus());
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (ForgeRegistry<?> registry : ForgeRegistries.all()) modBus.post(new RegisterEvent(registry));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new EntityAttributeCreationEvent());
        // Posted on every run; Forge fires this renderer event only on the client.
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }

    public static Map<String, Object> getMods() { return Collections.unmodifiableMap(MODS); }

    public static Map<Class<?>, Mod.EventBusSubscriber.Bus> getSubscribers() { return Collections.unmodifiableMap(SUBSCRIBERS); }

    private static Object construct(Class<?> c) {
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException("Failed to construct mod " + c.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + c.getName(), e);
        }
    }

    // Mod roots: folders on the class path, and any class-path entry holding META-INF/mods.toml (a mod jar).
    private static List<Class<?>> scan() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        TreeSet<String> names = new TreeSet<>();
        TreeSet<Path> roots = new TreeSet<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) if (!entry.isEmpty() && Files.isDirectory(Path.of(entry))) roots.add(Path.of(entry).toAbsolutePath().normalize());
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                String s = url.toString();
                if (s.startsWith("jar:file:")) roots.add(Path.of(new URL(s.substring(4, s.indexOf("!/"))).toURI()));
                else if (s.startsWith("file:")) roots.add(Path.of(url.toURI()).getParent().getParent());
            }
            for (Path root : roots) {
                if (Files.isDirectory(root)) {
                    try (Stream<Path> files = Files.walk(root)) { files.forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '/'))); }
                } else {
                    try (JarFile jar = new JarFile(root.toFile())) { jar.stream().forEach(e -> names.add(e.getName())); }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot scan the class path", e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String n : names) {
            if (!n.endsWith(".class") || n.endsWith("module-info.class") || n.endsWith("package-info.class") || HOST_PACKAGES.stream().anyMatch(n::startsWith)) continue;
            try {
                classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, loader));
            } catch (ClassNotFoundException | LinkageError ignored) {
                // not loadable from here (e.g. a class of another tool on the class path): not a mod class
            }
        }
        return classes;
    }
}
