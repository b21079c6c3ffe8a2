// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.state.properties.EnumProperty;

public class BlockState {
    private final Map<EnumProperty<?>, Object> values = new HashMap<>();

    public <T> BlockState setValue(EnumProperty<T> property, T value) {
        // Mutates in place; Minecraft returns another, immutable state.
        values.put(property, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(EnumProperty<T> property) { return (T) values.get(property); }
}
