// Stand-in for Minecraft's EnderDragonPart.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EnderDragonPart extends Entity {
    public final EnderDragon parentMob;
    private final Vec3 offset;

    public EnderDragonPart(EnderDragon parentMob, Vec3 offset, float width, float height) {
        super(parentMob.level(), width, height);
        this.parentMob = parentMob;
        this.offset = offset;
    }

    @Override
    public Vec3 position() { return parentMob.position().add(offset); }
}
