package com.rendabex.event;

import net.minecraft.core.BlockPos;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.level.block.DispenserBlock;

/**
 * Lets a dispenser release the dragon into the block in front of it, as it empties the game's
 * bucket items.
 */
public final class DragonBucketDispenserBehavior {
    private DragonBucketDispenserBehavior() {
    }

    /**
     * Registers this item only. execute casts every stack it gets to MobBucketItem, so the item
     * must be one.
     */
    public static void register(Item item) {
        DispenserBlock.registerBehavior(item, new DefaultDispenseItemBehavior() {
            private final DefaultDispenseItemBehavior defaultBehavior = new DefaultDispenseItemBehavior();

            @Override
            protected ItemStack execute(BlockSource source, ItemStack stack) {
                // This is the block the dispenser faces: at (0, 64, 40) facing east, that is (1,
                // 64, 40).
                BlockPos target = source.pos().relative(source.state().getValue(DispenserBlock.FACING));
                // With no user the dragon gets yaw 0; the dispenser keeps the empty bucket.
                MobBucketItem item = (MobBucketItem) stack.getItem();
                if (item.emptyContents(null, source.level(), target, null)) {
                    // Runs only once emptyContents has succeeded; otherwise nothing is released.
                    item.checkExtraContent(null, source.level(), stack, target);
                    return new ItemStack(Items.BUCKET);
                }
                // On a refused release the stack is dispensed as an ordinary item, so the full
                // bucket is used up.
                return defaultBehavior.dispense(source, stack);
            }
        });
    }
}
