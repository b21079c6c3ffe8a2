/*
 * Spawns an Ender Dragon at the targeted block when a dragon bucket is emptied on the server, and
 * later copies the bucket's stored data onto that dragon. emptyHeldDragonBucket creates the
 * dragon, adds it to the level and records it in the shared static field. loadReleasedDragon reads
 * that field, so it needs a successful emptyHeldDragonBucket call before it.
 */
package com.rendabex.event;

import com.rendabex.config.ModConfigBridge;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Bucketable;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Places the bucket dragon when using an Ender Dragon Bucket on a block.
 */
public final class DragonBucketEmptying {
    /** The dragon placed by the last release; checkExtraContent then loads its bucket's data. */
    private static EnderDragon released;

    private DragonBucketEmptying() {
    }

    /**
     * Returns true on the client without spawning anything, because only the server creates the
     * entity. False means nothing was released: the End rule blocked it, creation did not yield an
     * EnderDragon, or the level refused to add it.
     */
    public static boolean emptyHeldDragonBucket(LivingEntity player, Level level, BlockPos pos, BlockHitResult hitResult) {
        if (level.isClientSide()) {
            return true;
        }
        if (level instanceof ServerLevel serverLevel) {
            if (ModConfigBridge.requireEndDimensionForRelease && !serverLevel.dimension().equals(Level.END)) {
                return false;
            }
            // For a block at (10, 64, -3) this is (10.5, 64.0, -2.5), and the dragon is then
            // placed half a block higher at y 64.5.
            Vec3 spawnPos = Vec3.atBottomCenterOf(pos);
            // A user that is not a player gives yaw 0.
            float yaw = player instanceof Player p ? p.getYRot() : 0.0f;
            LivingEntity dragon = EntityTypes.ENDER_DRAGON.create(serverLevel, EntitySpawnReason.BUCKET);
            if (dragon instanceof EnderDragon enderDragon) {
                enderDragon.snapTo(spawnPos.x, spawnPos.y + 0.5, spawnPos.z, yaw, 0.0f);
                if (!serverLevel.addFreshEntity(enderDragon)) {
                    return false;
                }
                // Stored only after the entity was added, so a refused spawn leaves the earlier
                // value in place.
                released = enderDragon;
                // A null player sends the growl to every nearby listener, at volume 1.0 and pitch
                // 1.2.
                serverLevel.playSound(null, BlockPos.containing(spawnPos), SoundEvents.ENDER_DRAGON_GROWL, SoundSource.HOSTILE, 1.0f, 1.2f);
                return true;
            }
        }
        return false;
    }

    public static void loadReleasedDragon(ItemStack bucket) {
        ((Bucketable) released).loadFromBucketTag(bucket.getTag());
    }
}
