// Stand-in for Minecraft's ServerboundInteractPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.world.InteractionHand;

/**
 * Carries no action or sneak flag, unlike Minecraft's packet.
 */
public record ServerboundInteractPacket(int entityId, InteractionHand hand) {
}
