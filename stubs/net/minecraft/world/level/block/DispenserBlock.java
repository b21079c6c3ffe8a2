// Stand-in for Minecraft's DispenserBlock.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class DispenserBlock {
    public static final EnumProperty<Direction> FACING = new EnumProperty<>("facing");
    public static final Map<Item, DefaultDispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();

    public static void registerBehavior(Item item, DefaultDispenseItemBehavior behavior) {
        DISPENSER_REGISTRY.put(item, behavior);
    }
}
