/*
 * Loads rendabex-server.toml from the Fabric config directory into ModConfigBridge at startup.
 * register loads the file and adds any of the three dragon_bucket keys that are missing, with
 * their defaults. It then copies the values into the static fields and saves, so a fresh install
 * gets a complete file.
 */
package com.rendabex.fabric;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.rendabex.config.ModConfigBridge;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class FabricConfigBootstrap {
    private static final String CONFIG_NAME = "rendabex-server.toml";

    private FabricConfigBootstrap() {
    }

    public static void register() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve(CONFIG_NAME);
        // sync() makes reads and writes happen immediately on the calling thread, and REPLACE
        // rewrites the whole file on save.
        FileConfig config = FileConfig.builder(path).sync().writingMode(WritingMode.REPLACE).build();
        config.load();
        // These defaults match the initial ModConfigBridge values: both End rules off and survival
        // capture on.
        if (!config.contains("dragon_bucket.requireEndDimensionForCapture")) {
            config.set("dragon_bucket.requireEndDimensionForCapture", false);
        }
        if (!config.contains("dragon_bucket.allowCaptureInSurvival")) {
            config.set("dragon_bucket.allowCaptureInSurvival", true);
        }
        if (!config.contains("dragon_bucket.requireEndDimensionForRelease")) {
            config.set("dragon_bucket.requireEndDimensionForRelease", false);
        }
        sync(config);
        config.save();
    }

    private static void sync(FileConfig config) {
        // After the fill-in step above every key exists, so these getOrElse fallbacks only repeat
        // the same defaults.
        ModConfigBridge.requireEndDimensionForCapture = config.getOrElse("dragon_bucket.requireEndDimensionForCapture", false);
        ModConfigBridge.requireEndDimensionForRelease = config.getOrElse("dragon_bucket.requireEndDimensionForRelease", false);
        ModConfigBridge.allowCaptureInSurvival = config.getOrElse("dragon_bucket.allowCaptureInSurvival", true);
    }
}
