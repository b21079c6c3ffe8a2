// Stand-in for Minecraft's EnderDragon.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.end.EnderDragonFight;
import net.minecraft.world.phys.Vec3;

public class EnderDragon extends Mob {
    private final EnderDragonPart[] parts;
    private EnderDragonFight dragonFight;

    public EnderDragon(Level level) {
        super(level, 16, 8, 200);
        // Three fixed-offset parts here; Minecraft's dragon has eight, repositioned every tick.
        parts = new EnderDragonPart[] {
            new EnderDragonPart(this, new Vec3(0, 3, -8), 1, 1),
            new EnderDragonPart(this, new Vec3(0, 0, 0), 5, 3),
            new EnderDragonPart(this, new Vec3(0, 1, 8), 2, 2)
        };
    }

    public EnderDragonPart[] getSubEntities() { return parts; }
    public EnderDragonFight getDragonFight() { return dragonFight; }
    public void setDragonFight(EnderDragonFight dragonFight) { this.dragonFight = dragonFight; }

    @Override
    public void kill(ServerLevel level) {
        if (dragonFight != null) { dragonFight.setDragonKilled(this); }
        super.kill(level);
    }
}
