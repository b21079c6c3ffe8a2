// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private final float width;
    private final float height;
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot;
    private boolean removed;

    public Entity(Level level, float width, float height) {
        this.level = level;
        this.width = width;
        this.height = height;
    }

    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public Level level() { return level; }
    public Vec3 position() { return position; }
    public float getYRot() { return yRot; }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        this.position = new Vec3(x, y, z);
        this.yRot = yRot;
    }

    public AABB getBoundingBox() {
        Vec3 p = position();
        return new AABB(p.x - width / 2, p.y, p.z - width / 2, p.x + width / 2, p.y + height, p.z + width / 2);
    }

    public Vec3 getEyePosition(float partialTick) { return position().add(new Vec3(0, height * 0.85, 0)); }
    public double distanceToSqr(Entity other) { return position().distanceToSqr(other.position()); }
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // Always NEUTRAL and never muted here; Minecraft uses the entity's own sound source and
        // skips silent entities.
        level.playSound(null, BlockPos.containing(position()), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public boolean isAlive() { return !removed; }
    public void discard() { removed = true; }
    public void kill(ServerLevel level) { discard(); }
}
