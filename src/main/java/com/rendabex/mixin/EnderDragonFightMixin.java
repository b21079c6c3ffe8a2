/*
 * Implements EnderDragonFightAccessor by writing straight to EnderDragonFight's private dragonUUID
 * field through @Shadow.
 */
package com.rendabex.mixin;

import com.rendabex.event.EnderDragonFightAccessor;

import java.util.UUID;

import net.minecraft.world.level.dimension.end.EnderDragonFight;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(EnderDragonFight.class)
public abstract class EnderDragonFightMixin implements EnderDragonFightAccessor {
    @Shadow
    private UUID dragonUUID;

    @Override
    public void rendabex$setDragonUuid(UUID uuid) {
        this.dragonUUID = uuid;
    }
}
