/*
 * Widens the player's entity interaction range to 48 blocks for dragon capture. Both overloads of
 * isWithinEntityInteractionRange are hooked at their start. They return true within the wider
 * reach when the player is not a spectator, holds an empty bucket in either hand, passes the End
 * rule, and the target is, or the box holds, a living dragon or dragon part. They only ever force
 * true; otherwise the vanilla check runs.
 */
package com.rendabex.mixin;

import com.rendabex.config.ModConfigBridge;
import com.rendabex.event.EnderDragonInteractTarget;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Extends {@link Player#isWithinEntityInteractionRange} so bucket use on the dragon (and its parts) is allowed with
 * a longer reach.
 */
@Mixin(Player.class)
public abstract class PlayerDragonInteractionRangeMixin {
    /**
     * Reach in blocks; tryExtendReach compares squared distances against the square of this value.
     */
    private static final double DRAGON_BUCKET_REACH = 48.0;
    /** Padding applied to the target box when looking for a living dragon in it. */
    private static final double BOX_INFLATE = 0.5;

    @Inject(method = "isWithinEntityInteractionRange(Lnet/minecraft/world/entity/Entity;D)Z", at = @At("HEAD"), cancellable = true)
    private void rendabex$extendDragonBucketRange(Entity target, double vanillaInteractRange, CallbackInfoReturnable<Boolean> cir) {
        Player player = (Player) (Object) this;
        if (!dragonBucketCaptureContext(player)) {
            return;
        }
        // A part counts through its parent, so clicking any part of a living dragon qualifies.
        var dragon = EnderDragonInteractTarget.from(target);
        if (dragon == null || !dragon.isAlive()) {
            return;
        }
        // In this overload the distance is the squared distance from the player's position to the
        // target's.
        tryExtendReach(player, vanillaInteractRange, player.distanceToSqr(target), cir);
    }

    @Inject(method = "isWithinEntityInteractionRange(Lnet/minecraft/world/phys/AABB;D)Z", at = @At("HEAD"), cancellable = true)
    private void rendabex$extendDragonBucketRangeAabb(AABB targetAabb, double vanillaInteractRange, CallbackInfoReturnable<Boolean> cir) {
        Player player = (Player) (Object) this;
        if (!dragonBucketCaptureContext(player)) {
            return;
        }
        // The box overload has no entity, so it looks for a living dragon or part near the box.
        if (!aabbTouchesLivingDragon(player, targetAabb)) {
            return;
        }
        // Squared distance from the player's eyes to the nearest point of the box.
        tryExtendReach(player, vanillaInteractRange, targetAabb.distanceToSqr(player.getEyePosition(1.0f)), cir);
    }

    /**
     * Unlike DragonBucketRules.mayCaptureDragon, this does not test allowCaptureInSurvival, so
     * reach can be widened where the capture itself is then refused.
     */
    private static boolean dragonBucketCaptureContext(Player player) {
        if (player.isSpectator()) {
            return false;
        }
        if (!player.getItemInHand(InteractionHand.MAIN_HAND).is(Items.BUCKET) && !player.getItemInHand(InteractionHand.OFF_HAND).is(Items.BUCKET)) {
            return false;
        }
        if (ModConfigBridge.requireEndDimensionForCapture && !player.level().dimension().equals(Level.END)) {
            return false;
        }
        return true;
    }

    private static boolean aabbTouchesLivingDragon(Player player, AABB targetAabb) {
        // The box grows by 0.5 on every side, and a null excluded entity means no entity is
        // skipped.
        return !player.level().getEntities((Entity) null, targetAabb.inflate(BOX_INFLATE), e -> {
            var d = EnderDragonInteractTarget.from(e);
            return d != null && d.isAlive();
        }).isEmpty();
    }

    private static void tryExtendReach(Player player, double vanillaInteractRange, double distanceSqr, CallbackInfoReturnable<Boolean> cir) {
        // With a vanilla range of 3.0, effective is 48.0 and the limit is 2304. A squared distance
        // of 2000 returns true, while 2500 leaves the decision to the vanilla check. A vanilla
        // range above 48 is kept as it is.
        double effective = Math.max(vanillaInteractRange, DRAGON_BUCKET_REACH);
        // Out of range sets nothing rather than returning false.
        if (distanceSqr <= effective * effective) {
            cir.setReturnValue(true);
        }
    }
}
