// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent ENDER_DRAGON_GROWL = new SoundEvent("entity.ender_dragon.growl");
    public static final SoundEvent BUCKET_EMPTY_FISH = new SoundEvent("item.bucket.empty_fish");
    public static final SoundEvent BUCKET_FILL_FISH = new SoundEvent("item.bucket.fill_fish");
}
