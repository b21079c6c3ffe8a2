// Stand-in for Fabric Loader's Knot: the system class loader that applies the mods' mixins and runs their entrypoints.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.*;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class KnotClassLoader extends ClassLoader {
    private static final String[] OWN = {"net.minecraft.", "net.fabricmc.api.", "net.fabricmc.fabric.", "net.fabricmc.loader.api.", "com.rendabex."};
    static IMixinTransformer transformer;
    private static boolean booted;
    private static boolean started;

    public KnotClassLoader(ClassLoader parent) { super(parent); }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> c = findLoadedClass(name);
        byte[] bytes = c == null && Arrays.stream(OWN).anyMatch(name::startsWith) ? bytes(name) : null;
        if (bytes != null) {
            try {
                boot();
            } catch (ReflectiveOperationException | IOException e) { throw new ClassNotFoundException(name, e); }
            bytes = transformer.transformClassBytes(name, name, bytes);
            c = defineClass(name, bytes, 0, bytes.length);
        }
        return c != null ? c : super.loadClass(name, resolve);
    }

    static byte[] bytes(String name) {
        try (InputStream in = getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) { return null; }
    }

    /** Boots Mixin with the mods' configs and moves it to its DEFAULT phase, as Fabric Loader does. */
    private static synchronized void boot() throws ReflectiveOperationException, IOException {
        if (!booted) {
            booted = true;
            MixinBootstrap.init();
            for (JsonObject mod : mods()) {
                // Every fabric.mod.json must have a mixins array of plain names here; Fabric
                // Loader treats mixins as optional and also accepts objects that carry an
                // environment.
                for (JsonElement config : mod.getAsJsonArray("mixins")) {
                    Mixins.addConfiguration(config.getAsString());
                }
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, Phase.INIT);
            gotoPhase.invoke(null, Phase.DEFAULT);
        }
    }

    private static List<JsonObject> mods() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(getSystemResources("fabric.mod.json"))) {
            try (InputStream in = url.openStream()) {
                mods.add(new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject());
            }
        }
        return mods;
    }

    /** Runs the main entrypoints of every mod once, as Fabric Loader does when the game starts. */
    public static synchronized void start() throws ReflectiveOperationException, IOException {
        if (!started) {
            started = true;
            for (JsonObject mod : mods()) {
                // Every mod must declare entrypoints.main, and only its string entries run, each
                // through a no-argument constructor and with no dependency ordering; Fabric Loader
                // also accepts adapter objects and field or method references.
                for (JsonElement main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                    Object entrypoint = Class.forName(main.getAsString(), true, getSystemClassLoader()).getConstructor().newInstance();
                    entrypoint.getClass().getMethod("onInitialize").invoke(entrypoint);
                }
            }
        }
    }
}
