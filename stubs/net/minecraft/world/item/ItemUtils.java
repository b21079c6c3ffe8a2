// Stand-in for Minecraft's ItemUtils.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public final class ItemUtils {
    public static ItemStack createFilledResult(ItemStack held, Player player, ItemStack filled) {
        // Creative always adds; Minecraft skips copies already carried.
        if (player.getAbilities().instabuild) {
            player.getInventory().add(filled);
            return held;
        }
        held.shrink(1);
        if (held.isEmpty()) { return filled; }
        player.getInventory().add(filled);
        return held;
    }
}
