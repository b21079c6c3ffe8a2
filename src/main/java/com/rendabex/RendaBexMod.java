package com.rendabex;

import net.minecraft.world.item.Item;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RendaBexMod {
    public static final String MOD_ID = "rendabex";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /** Registered dragon bucket item, looked up from the item registry. */
    public static Item rendaBexItem() {
        // Callers such as the dispenser setup and getBucketItemStack depend on registration having
        // already happened.
        return DragonBucketItemLookup.get();
    }

    /**
     * Only logs; registration and event hooks are done by the Fabric entry point before this is
     * called.
     */
    public static void init() {
        LOGGER.info("Ender Dragon Bucket initialized.");
    }
}
