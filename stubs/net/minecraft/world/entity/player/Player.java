// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Player extends LivingEntity {
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    public boolean spectator;

    public Player(Level level) { super(level, 0.6f, 1.8f, 20); }
    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public boolean isSpectator() { return spectator; }
    /**
     * Just delegates; Minecraft also tries the held item on living targets.
     */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) { return entity.interact(this, hand); }

    public boolean isWithinEntityInteractionRange(Entity entity, double extra) { return isWithinEntityInteractionRange(entity.getBoundingBox(), extra); }

    /** The game's reach: 3 blocks plus the extra, from the eyes to the box. */
    public boolean isWithinEntityInteractionRange(AABB box, double extra) {
        // Fixed 3; Minecraft reads the interaction range attribute.
        double range = 3.0 + extra;
        return box.distanceToSqr(getEyePosition(1.0f)) < range * range;
    }
}
