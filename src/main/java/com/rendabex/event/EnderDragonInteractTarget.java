package com.rendabex.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.enderdragon.EnderDragonPart;

/**
 * Maps world interactions to {@link EnderDragon}. {@link EnderDragonPart} entities are not
 * {@code instanceof EnderDragon}, so {@link EnderDragonPart#parentMob} is resolved for them.
 */
public final class EnderDragonInteractTarget {
    private EnderDragonInteractTarget() {
    }

    /**
     * Returns null for any other entity, so callers must check for null before use.
     */
    public static EnderDragon from(Entity hit) {
        if (hit instanceof EnderDragon dragon) {
            return dragon;
        }
        if (hit instanceof EnderDragonPart part) {
            // Clicks on body parts reach the whole dragon here; parentMob may itself be null.
            return part.parentMob;
        }
        return null;
    }
}
