// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final Function<Level, T> factory;

    public EntityType(Function<Level, T> factory) { this.factory = factory; }
    public T create(Level level, EntitySpawnReason reason) { return factory.apply(level); }
}
