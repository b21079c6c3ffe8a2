// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    /**
     * Unbounded; Minecraft fills slots.
     */
    public void add(ItemStack stack) { items.add(stack); }
}
