package com.rendabex.fabric;

import com.rendabex.RendaBexMod;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.world.item.CreativeModeTabs;

/**
 * Lists the dragon bucket in the Tools & Utilities tab, where the other buckets are.
 */
public final class CreativeTabFabric {
    private CreativeTabFabric() {
    }

    public static void register() {
        // rendaBexItem() runs when the tab's entries are built, not here. Each call adds another
        // listener.
        ItemGroupEvents.modifyEntriesEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).register(entries -> entries.accept(RendaBexMod.rendaBexItem()));
    }
}
