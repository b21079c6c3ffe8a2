package com.rendabex;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

/**
 * Resolves {@link Identifier rendabex:ender_dragon_bucket} from the item registry at runtime.
 */
public final class DragonBucketItemLookup {
    private DragonBucketItemLookup() {
    }

    /** Looks up the registered dragon bucket item. */
    public static Item get() {
        // Resolved on every call rather than cached, so it only returns the bucket once
        // FabricModContent.register has put the item into the registry under this same id.
        return BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath(RendaBexMod.MOD_ID, "ender_dragon_bucket"));
    }
}
