// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.end.EnderDragonFight;

public class ServerLevel extends Level {
    private final EnderDragonFight dragonFight;

    /**
     * Built from the dimension key alone, unlike Minecraft's, which needs the server, storage and
     * level stem.
     */
    public ServerLevel(ResourceKey<Level> dimension) {
        super(dimension);
        this.dragonFight = END.equals(dimension) ? new EnderDragonFight(this) : null;
    }

    public EnderDragonFight getDragonFight() { return dragonFight; }
}
