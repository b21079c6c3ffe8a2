/*
 * Registers the dragon bucket item under rendabex:ender_dragon_bucket, the same id that
 * DragonBucketItemLookup resolves, and keeps the registered instance in a static field.
 */
package com.rendabex.fabric;

import com.rendabex.RendaBexMod;
import com.rendabex.item.RendaBexItem;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public final class FabricModContent {
    public static Item ENDER_DRAGON_BUCKET;

    private FabricModContent() {
    }

    public static void register() {
        // The same key goes to both setId and Registry.register, so the item's id matches its
        // registry entry.
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(RendaBexMod.MOD_ID, "ender_dragon_bucket"));
        // The item stacks to one and has epic rarity.
        ENDER_DRAGON_BUCKET = Registry.register(BuiltInRegistries.ITEM, itemKey, new RendaBexItem(new Item.Properties().setId(itemKey).stacksTo(1).rarity(Rarity.EPIC)));
    }
}
