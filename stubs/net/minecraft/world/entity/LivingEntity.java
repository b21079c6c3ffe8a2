// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private float health;

    public LivingEntity(Level level, float width, float height, float health) {
        super(level, width, height);
        this.health = health;
    }

    public float getHealth() { return health; }
    /**
     * Unclamped here; Minecraft clamps health to 0..max.
     */
    public void setHealth(float health) { this.health = health; }
}
