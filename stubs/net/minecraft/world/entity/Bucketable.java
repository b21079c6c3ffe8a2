// Stand-in for Minecraft's Bucketable.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemStack;

public interface Bucketable {
    boolean fromBucket();

    void setFromBucket(boolean fromBucket);

    void saveToBucketTag(ItemStack bucket);

    void loadFromBucketTag(CompoundTag tag);

    ItemStack getBucketItemStack();

    SoundEvent getPickupSound();

    static void saveDefaultDataToBucketTag(Mob mob, ItemStack bucket) {
        // Stores only Health; Minecraft also saves the name and NoAI-style flags.
        bucket.getTag().put("Health", mob.getHealth());
    }

    static void loadDefaultDataFromBucketTag(Mob mob, CompoundTag tag) {
        if (tag.get("Health") instanceof Float health) { mob.setHealth(health); }
    }
}
