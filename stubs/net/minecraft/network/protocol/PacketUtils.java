// Stand-in for Minecraft's PacketUtils: here one thread handles all packets.
package net.minecraft.network.protocol;

public final class PacketUtils {
    /**
     * Empty; Minecraft's version reschedules the packet onto the server thread when called from
     * another thread.
     */
    public static void ensureRunningOnSameThread(Object packet, Object listener, Object level) {}
}
