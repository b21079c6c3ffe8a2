// Stand-in for Minecraft's MobBucketItem.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;

public class MobBucketItem extends Item {
    private final SoundEvent emptySound;

    public MobBucketItem(EntityType<?> type, Fluid content, SoundEvent emptySound, Properties properties) {
        // The entity type and fluid are dropped.
        super(properties);
        this.emptySound = emptySound;
    }

    /**
     * Empty here; Minecraft spawns the stored mob.
     */
    public void checkExtraContent(LivingEntity user, Level level, ItemStack stack, BlockPos pos) {
    }

    public boolean emptyContents(LivingEntity user, Level level, BlockPos pos, BlockHitResult hitResult) {
        // Always false, so use always fails; Minecraft places the fluid.
        return false;
    }

    /** The game ray-casts for the block; the stand-in is handed it. */
    public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.getItemInHand(hand);
        if (!emptyContents(player, level, hit.blockPos(), hit)) { return InteractionResult.FAIL; }
        checkExtraContent(player, level, stack, hit.blockPos());
        level.playSound(player, hit.blockPos(), emptySound, SoundSource.NEUTRAL, 1.0f, 1.0f);
        player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, new ItemStack(Items.BUCKET)));
        return InteractionResult.SUCCESS;
    }
}
