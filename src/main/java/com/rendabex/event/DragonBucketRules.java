/*
 * Decides whether a player may bucket a dragon. Spectators, a null or dead target, and either
 * config rule when it applies all refuse; every other case passes.
 */
package com.rendabex.event;

import com.rendabex.config.ModConfigBridge;

import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Shared checks for whether a player may collect the Ender Dragon with a bucket.
 */
public final class DragonBucketRules {
    private DragonBucketRules() {
    }

    public static boolean mayCaptureDragon(Player player, EnderDragon target) {
        if (player.isSpectator() || target == null || !target.isAlive()) {
            return false;
        }
        // With survival capture disabled, only players with instabuild (creative) may capture.
        if (!ModConfigBridge.allowCaptureInSurvival && !player.getAbilities().instabuild) {
            return false;
        }
        // The dimension checked is the player's, not the dragon's.
        if (ModConfigBridge.requireEndDimensionForCapture && !player.level().dimension().equals(Level.END)) {
            return false;
        }
        return true;
    }
}
