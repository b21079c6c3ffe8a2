/*
 * Takes a captured dragon out of the world. If the level has no dragon fight, the dragon is just
 * discarded. Otherwise the dragon is tied to the fight, the fight's tracked dragon UUID is set to
 * it through EnderDragonFightAccessor, and it is killed.
 */
package com.rendabex.event;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.dimension.end.EnderDragonFight;

/**
 * Removes a captured dragon while keeping {@link EnderDragonFight} tracking consistent with it.
 */
public final class DragonBucketFightSync {
    private DragonBucketFightSync() {
    }

    public static void onDragonCaptured(EnderDragon dragon, ServerLevel level) {
        EnderDragonFight fight = level.getDragonFight();
        if (fight == null) {
            dragon.discard();
            return;
        }
        // An existing fight link is kept as it is.
        if (dragon.getDragonFight() == null) {
            dragon.setDragonFight(fight);
        }
        // The cast succeeds only when EnderDragonFightMixin is applied; without it the UUID step
        // is skipped.
        if (fight instanceof EnderDragonFightAccessor acc) {
            acc.rendabex$setDragonUuid(dragon.getUUID());
        }
        dragon.kill(level);
    }
}
