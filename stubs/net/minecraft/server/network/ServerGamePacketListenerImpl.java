// Stand-in for Minecraft's ServerGamePacketListenerImpl.
package net.minecraft.server.network;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.network.protocol.PacketUtils;
import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    public void handleInteract(ServerboundInteractPacket packet) {
        PacketUtils.ensureRunningOnSameThread(packet, this, player.level());
        Entity target = player.level().getEntity(packet.entityId());
        if (target == null || packet.hand() == null || !player.isWithinEntityInteractionRange(target.getBoundingBox(), 3.0)) {
            return;
        }
        // Fabric API fires UseEntityCallback through a mixin; here it is called inline, and
        // Minecraft's world-border, sneak and attack handling is absent.
        if (UseEntityCallback.EVENT.invoker().interact(player, player.level(), packet.hand(), target, null) == InteractionResult.PASS) {
            player.interactOn(target, packet.hand());
        }
    }
}
