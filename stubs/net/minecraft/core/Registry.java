// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<Identifier, T> entries = new HashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        // A duplicate key silently replaces the earlier value; Minecraft's registries throw.
        registry.entries.put(key.location(), value);
        return value;
    }

    public T getValue(Identifier id) { return entries.get(id); }
}
