package com.rendabex.event;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Bucketable;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;

/**
 * Picks the dragon up like the game's bucket pickup of a {@link Bucketable} mob, but with an empty
 * bucket.
 */
public final class DragonBucketPickupHelper {
    private DragonBucketPickupHelper() {
    }

    /**
     * Empty unless the hand holds an empty bucket and the dragon is alive; then the dragon is
     * captured and the hand gets its bucket.
     */
    public static Optional<InteractionResult> tryPickup(Player player, InteractionHand hand, EnderDragon dragon) {
        ItemStack held = player.getItemInHand(hand);
        // Any other held item, or a dead dragon, passes the interaction on untouched.
        if (!held.is(Items.BUCKET) || !dragon.isAlive()) {
            return Optional.empty();
        }
        // Throws ClassCastException unless the EnderDragon class implements Bucketable at run
        // time.
        Bucketable bucketable = (Bucketable) dragon;
        dragon.playSound(bucketable.getPickupSound(), 1.0f, 1.0f);
        ItemStack filled = bucketable.getBucketItemStack();
        // The dragon's state, such as its health, goes into the new stack before the player gets
        // it.
        bucketable.saveToBucketTag(filled);
        // With 3 buckets in hand, the hand keeps 2 and the filled one goes to the inventory.
        player.setItemInHand(hand, ItemUtils.createFilledResult(held, player, filled));
        if (dragon.level() instanceof ServerLevel serverLevel) {
            DragonBucketFightSync.onDragonCaptured(dragon, serverLevel);
        }
        return Optional.of(InteractionResult.SUCCESS);
    }
}
