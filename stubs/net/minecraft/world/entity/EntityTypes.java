// Stand-in for Minecraft's EntityTypes.
package net.minecraft.world.entity;

import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public final class EntityTypes {
    public static final EntityType<EnderDragon> ENDER_DRAGON = new EntityType<>(EnderDragon::new);
}
