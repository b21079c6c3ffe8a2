// Stand-in for Fabric API's FabricItemGroupEntries.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;

import net.minecraft.world.item.*;

public class FabricItemGroupEntries {
    private final List<ItemStack> displayStacks = new ArrayList<>();

    /**
     * Adds only to the display list; Fabric's version also adds to the search tab's stacks.
     */
    public void accept(Item item) { displayStacks.add(new ItemStack(item)); }
    public List<ItemStack> getDisplayStacks() { return displayStacks; }
}
