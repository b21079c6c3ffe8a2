package com.rendabex.config;

/**
 * Holds the config values; the loader reads {@code rendabex-server.toml} and copies them here.
 */
public final class ModConfigBridge {
    /**
     * Defaults apply until the config loader overwrites them; the three values are read on every
     * capture or release check.
     */
    public static boolean requireEndDimensionForCapture = false;
    public static boolean requireEndDimensionForRelease = false;
    public static boolean allowCaptureInSurvival = true;

    private ModConfigBridge() {
    }
}
