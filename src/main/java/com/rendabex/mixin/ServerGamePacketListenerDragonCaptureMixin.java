/*
 * Handles entity-interaction packets on the server before vanilla does, letting a player capture
 * an ender dragon with a bucket. Each check that fails returns without cancelling, so the packet
 * then goes through normal handling.
 */
package com.rendabex.mixin;

import com.rendabex.event.DragonBucketPickupHelper;
import com.rendabex.event.DragonBucketRules;
import com.rendabex.event.EnderDragonInteractTarget;

import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 在 {@link ServerboundInteractPacket} 处理入口拦截对末影龙（由 {@link EnderDragonInteractTarget} 解析目标）的交互；
 * 满足 {@link DragonBucketRules} 时交由 {@link DragonBucketPickupHelper} 尝试捕获，成功则取消原处理。
 */
@Mixin(ServerGamePacketListenerImpl.class)
public abstract class ServerGamePacketListenerDragonCaptureMixin {
    /**
     * The player who owns this connection. It supplies the level used to look up the target, and
     * it is passed to both the capture rules and the pickup attempt.
     */
    @Shadow
    @Final
    public ServerPlayer player;

    /**
     * Runs on the server thread so the capture is tried before vanilla interaction handling;
     * cancelling here means vanilla never processes the packet for a successful pickup.
     */
    @Inject(method = "handleInteract(Lnet/minecraft/network/protocol/game/ServerboundInteractPacket;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/network/protocol/PacketUtils;ensureRunningOnSameThread", shift = At.Shift.AFTER), cancellable = true)
    private void rendabex$handleDragonPartCapture(ServerboundInteractPacket packet, CallbackInfo ci) {
        // The entity lookup below needs a ServerLevel.
        if (!(this.player.level() instanceof ServerLevel serverLevel)) {
            return;
        }
        InteractionHand hand = packet.hand();
        // A pickup needs a hand to use, so a packet without one is left to vanilla.
        if (hand == null) {
            return;
        }
        EnderDragon dragon = EnderDragonInteractTarget.from(serverLevel.getEntity(packet.entityId()));
        // Either lookup may leave no target, and a dead dragon is not captured.
        if (dragon == null || !dragon.isAlive()) {
            return;
        }
        if (!DragonBucketRules.mayCaptureDragon(this.player, dragon)) {
            return;
        }
        // Only a present result cancels the handling; an empty result lets vanilla process the
        // interaction as usual.
        if (DragonBucketPickupHelper.tryPickup(this.player, hand, dragon).isPresent()) {
            ci.cancel();
        }
    }
}
