/*
 * Adds the Bucketable contract to EnderDragon. Bucket data is saved and loaded with the default
 * mob helpers, the bucket stack comes from the item registry, and no from-bucket flag is kept.
 */
package com.rendabex.mixin;

import com.rendabex.RendaBexMod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Bucketable;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Makes the Ender Dragon {@link Bucketable}; picking it up yields the dragon bucket.
 */
@Mixin(EnderDragon.class)
public abstract class EnderDragonBucketableMixin implements Bucketable {
    /**
     * Always false, and the setter below stores nothing, so a released dragon never counts as from
     * a bucket.
     */
    @Override
    public boolean fromBucket() {
        return false;
    }

    @Override
    public void setFromBucket(boolean fromBucket) {
    }

    @Override
    public void saveToBucketTag(ItemStack bucket) {
        // The cast goes through Object because the mixin class is not statically a Mob; at runtime
        // this is the EnderDragon.
        Bucketable.saveDefaultDataToBucketTag((Mob) (Object) this, bucket);
    }

    @Override
    public void loadFromBucketTag(CompoundTag tag) {
        Bucketable.loadDefaultDataFromBucketTag((Mob) (Object) this, tag);
    }

    @Override
    public ItemStack getBucketItemStack() {
        // Each call returns a fresh single-item stack.
        return new ItemStack(RendaBexMod.rendaBexItem());
    }

    @Override
    public SoundEvent getPickupSound() {
        return SoundEvents.BUCKET_FILL_FISH;
    }
}
