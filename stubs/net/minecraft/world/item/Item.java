// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class Item {
    private final Properties properties;

    /**
     * A missing id passes here; the game throws on construction.
     */
    public Item(Properties properties) { this.properties = properties; }
    public int getDefaultMaxStackSize() { return properties.maxStackSize; }
    public Rarity getRarity() { return properties.rarity; }

    @Override
    public String toString() { return properties.id.location().toString(); }

    public static class Properties {
        private ResourceKey<Item> id;
        private int maxStackSize = 64;
        private Rarity rarity = Rarity.COMMON;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
        public Properties rarity(Rarity rarity) { this.rarity = rarity; return this; }
    }
}
