/*
 * Two hooks at the start of Player.interactOn handle clicks on dragon parts. The @Inject tries to
 * capture the living parent under DragonBucketRules and cancels with DragonBucketPickupHelper's
 * result when there is one. The @ModifyVariable swaps the part argument for its living parent
 * whenever the player holds an empty bucket, so the rest of interactOn works on the dragon itself.
 * Each hook acts only when the target it receives is a part.
 */
package com.rendabex.mixin;

import com.rendabex.config.ModConfigBridge;
import com.rendabex.event.DragonBucketPickupHelper;
import com.rendabex.event.DragonBucketRules;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.enderdragon.EnderDragonPart;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Handles {@link EnderDragonPart} targets in {@link Player#interactOn}: a part is retargeted to its living parent
 * dragon while the player holds a bucket, and the parent is captured directly when the rules allow it.
 */
@Mixin(Player.class)
public abstract class PlayerDragonPartRetargetMixin {
    @Inject(method = "interactOn(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/InteractionHand;)Lnet/minecraft/world/InteractionResult;", at = @At("HEAD"), cancellable = true)
    private void rendabex$pickupDragonPartFallback(Entity target, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        // Any other target, including a dragon itself, is left to the rest of interactOn.
        if (!(target instanceof EnderDragonPart part)) {
            return;
        }
        EnderDragon dragon = part.parentMob;
        if (dragon == null || !dragon.isAlive()) {
            return;
        }
        Player player = (Player) (Object) this;
        if (!DragonBucketRules.mayCaptureDragon(player, dragon)) {
            return;
        }
        // No result means no cancel, and interactOn continues.
        DragonBucketPickupHelper.tryPickup(player, hand, dragon).ifPresent(cir::setReturnValue);
    }

    /**
     * argsOnly binds this to the Entity parameter of interactOn, and the returned value replaces
     * it for the rest of the method.
     */
    @ModifyVariable(
            method = "interactOn(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/InteractionHand;)Lnet/minecraft/world/InteractionResult;",
            at = @At("HEAD"),
            argsOnly = true
    )
    private Entity rendabex$retargetDragonPart(Entity target) {
        if (target instanceof EnderDragonPart part) {
            EnderDragon dragon = part.parentMob;
            // With no living parent, the part stays the target.
            if (dragon == null || !dragon.isAlive()) {
                return target;
            }
            Player player = (Player) (Object) this;
            // Retargeting needs only the bucket context, not the full DragonBucketRules check. So
            // it also happens where DragonBucketRules would refuse capture, for example in
            // survival with allowCaptureInSurvival off.
            if (!dragonBucketCaptureContext(player)) {
                return target;
            }
            return dragon;
        }
        return target;
    }

    /**
     * The conditions are the same as in PlayerDragonInteractionRangeMixin's copy: not a spectator,
     * Items.BUCKET in either hand, and the End dimension when that rule is on.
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
}
