/*
 * Hooks the start of Entity.interact for every entity but acts only on an EnderDragonPart. It
 * resolves the living parent dragon and applies DragonBucketRules. When DragonBucketPickupHelper
 * returns a result, interact is cancelled with that result; in every other case the original
 * method runs unchanged.
 */
package com.rendabex.mixin;

import com.rendabex.event.DragonBucketPickupHelper;
import com.rendabex.event.DragonBucketRules;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragonPart;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Fallback for {@link Entity#interact} on an {@link EnderDragonPart}: captures the parent dragon with a bucket
 * when allowed.
 */
@Mixin(Entity.class)
public abstract class EntityDragonPartInteractFallbackMixin {
    @Inject(method = "interact(Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/world/InteractionHand;)Lnet/minecraft/world/InteractionResult;", at = @At("HEAD"), cancellable = true)
    private void rendabex$handleDragonPartBucket(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        // The mixin class is not statically an Entity, so the cast goes through Object.
        Entity self = (Entity) (Object) this;
        if (self instanceof EnderDragonPart part) {
            var dragon = part.parentMob;
            // A dead or missing parent falls through to the normal part handling.
            if (dragon == null || !dragon.isAlive()) {
                return;
            }
            if (!DragonBucketRules.mayCaptureDragon(player, dragon)) {
                return;
            }
            // An empty Optional leaves cir unset, so interact is not cancelled.
            DragonBucketPickupHelper.tryPickup(player, hand, dragon).ifPresent(cir::setReturnValue);
        }
    }
}
