// Stand-in for Minecraft's EnderDragonFight.
package net.minecraft.world.level.dimension.end;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public class EnderDragonFight {
    private final ServerLevel level;
    private UUID dragonUUID;
    private boolean dragonKilled;

    public EnderDragonFight(ServerLevel level) { this.level = level; }

    public EnderDragon createNewDragon() {
        EnderDragon dragon = new EnderDragon(level);
        dragon.snapTo(0, 128, 0, 0, 0);
        dragon.setDragonFight(this);
        level.addFreshEntity(dragon);
        dragonUUID = dragon.getUUID();
        return dragon;
    }

    public void setDragonKilled(EnderDragon dragon) {
        // Only sets a flag; Minecraft also opens the exit portal and gateway.
        if (dragon.getUUID().equals(dragonUUID)) { dragonKilled = true; }
    }

    public boolean hasPreviouslyKilledDragon() { return dragonKilled; }
}
