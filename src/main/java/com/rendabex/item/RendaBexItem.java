/*
 * Dragon bucket item built on MobBucketItem. Emptying it spawns a dragon through
 * DragonBucketEmptying instead of placing a fluid, and the later extra-content step loads the
 * bucket's data into that same dragon.
 */
package com.rendabex.item;

import com.rendabex.event.DragonBucketEmptying;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

public class RendaBexItem extends MobBucketItem {
    public RendaBexItem(Item.Properties properties) {
        // Water is the fluid handed to MobBucketItem, but emptyContents below never places it.
        super(EntityTypes.ENDER_DRAGON, Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, properties);
    }

    /**
     * Replaces the base class's entity spawning, which would run alongside DragonBucketEmptying, by
     * loading the bucket's data into the dragon that it released.
     */
    @Override
    public void checkExtraContent(LivingEntity player, Level level, ItemStack containerItem, BlockPos pos) {
        // The released dragon is recorded only on the server, so the client has nothing to load.
        if (!level.isClientSide()) {
            DragonBucketEmptying.loadReleasedDragon(containerItem);
        }
    }

    /**
     * BucketItem's fluid placement is skipped entirely; the result is DragonBucketEmptying's
     * success flag.
     */
    @Override
    public boolean emptyContents(LivingEntity player, Level level, BlockPos pos, BlockHitResult hitResult) {
        return DragonBucketEmptying.emptyHeldDragonBucket(player, level, pos, hitResult);
    }
}
