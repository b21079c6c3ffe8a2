/*
 * Fabric entry point that sets up the mod in a fixed order. Config comes first, so ModConfigBridge
 * holds the file values before any rule runs. Next come the item, then the dispenser behaviour and
 * creative tab that use the registered item, and last a server-side entity-use handler for dragon
 * capture.
 */
package com.rendabex.fabric;

import com.rendabex.RendaBexMod;
import com.rendabex.event.DragonBucketDispenserBehavior;
import com.rendabex.event.DragonBucketPickupHelper;
import com.rendabex.event.DragonBucketRules;
import com.rendabex.event.EnderDragonInteractTarget;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public class RendaBexFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        FabricConfigBootstrap.register();
        FabricModContent.register();
        // rendaBexItem reads the item registry, so this call must follow
        // FabricModContent.register.
        DragonBucketDispenserBehavior.register(RendaBexMod.rendaBexItem());
        CreativeTabFabric.register();
        // The handler maps dragon parts to their parent and applies DragonBucketRules. It returns
        // PASS whenever capture is refused or tryPickup yields nothing, which lets other handling
        // continue.
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Client-side use passes, and the server decides captures.
            if (world.isClientSide()) {
                return InteractionResult.PASS;
            }
            EnderDragon dragon = EnderDragonInteractTarget.from(entity);
            if (dragon == null || !dragon.isAlive()) {
                return InteractionResult.PASS;
            }
            if (!DragonBucketRules.mayCaptureDragon(player, dragon)) {
                return InteractionResult.PASS;
            }
            return DragonBucketPickupHelper.tryPickup(player, hand, dragon).orElse(InteractionResult.PASS);
        });
        RendaBexMod.init();
    }
}
