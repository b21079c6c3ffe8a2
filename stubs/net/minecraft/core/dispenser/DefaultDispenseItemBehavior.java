// Stand-in for Minecraft's DefaultDispenseItemBehavior.
package net.minecraft.core.dispenser;

import net.minecraft.world.item.ItemStack;

public class DefaultDispenseItemBehavior {
    public final ItemStack dispense(BlockSource source, ItemStack stack) { return execute(source, stack); }

    /**
     * Only shrinks the stack; Minecraft's version also throws the item out, and its dispense plays
     * a sound and particles.
     */
    protected ItemStack execute(BlockSource source, ItemStack stack) {
        stack.shrink(1);
        return stack;
    }
}
