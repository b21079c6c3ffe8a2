// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = dimension("overworld");
    public static final ResourceKey<Level> END = dimension("the_end");
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();
    private final ResourceKey<Level> dimension;

    public Level(ResourceKey<Level> dimension) { this.dimension = dimension; }

    private static ResourceKey<Level> dimension(String path) {
        return new ResourceKey<>(Identifier.withDefaultNamespace("dimension"), Identifier.withDefaultNamespace(path));
    }

    public ResourceKey<Level> dimension() { return dimension; }
    public boolean isClientSide() { return false; }
    /**
     * Always accepted, even duplicates; Minecraft rejects an entity whose UUID is already present.
     */
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    /** The living entities, a dragon with its parts. */
    private Stream<Entity> all() {
        return entities.stream().filter(Entity::isAlive).flatMap(e -> e instanceof EnderDragon d ? Stream.concat(Stream.of(d), Stream.of(d.getSubEntities())) : Stream.of(e));
    }

    public Entity getEntity(int id) { return all().filter(e -> e.getId() == id).findFirst().orElse(null); }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return all().filter(e -> e != except && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only records the sound; Minecraft sends it to nearby players.
        playedSounds.add(sound);
    }
}
