// Stand-in for Minecraft's server: starts the mods, plays one short scene in the End and prints each step.
package net.minecraft.server;

import net.fabricmc.fabric.api.itemgroup.v1.*;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.launch.knot.KnotClassLoader;
import net.minecraft.core.*;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

public final class Main {
    /**
     * Minecraft's server Main parses options and server.properties, loads a world and runs the
     * server loop. This one only starts the mods, drives one capture, one release and one dispense
     * by direct calls, and prints each outcome.
     */
    public static void main(String[] args) throws Exception {
        KnotClassLoader.start();
        ServerLevel end = new ServerLevel(Level.END);
        EnderDragon dragon = end.getDragonFight().createNewDragon();
        ServerPlayer player = new ServerPlayer(end);
        player.snapTo(40, 128, -8, 90, 0);
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.BUCKET));
        new ServerGamePacketListenerImpl(player).handleInteract(new ServerboundInteractPacket(dragon.getSubEntities()[0].getId(), MAIN_HAND));
        System.out.println("Capture from 40 blocks: holds " + player.getItemInHand(MAIN_HAND) + ", dragon alive " + dragon.isAlive() + ", fight counts it killed " + end.getDragonFight().hasPreviouslyKilledDragon());
        MobBucketItem bucket = (MobBucketItem) BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("rendabex", "ender_dragon_bucket"));
        player.setItemInHand(MAIN_HAND, new ItemStack(bucket));
        BlockPos block = new BlockPos(10, 64, -3);
        System.out.println("Release on " + block + ": " + bucket.use(end, player, MAIN_HAND, new BlockHitResult(block)) + ", " + dragonAt(end, block) + ", sounds " + end.playedSounds);
        BlockSource dispenser = new BlockSource(end, new BlockPos(0, 64, 40), new BlockState().setValue(DispenserBlock.FACING, Direction.EAST));
        ItemStack left = DispenserBlock.DISPENSER_REGISTRY.get(bucket).dispense(dispenser, new ItemStack(bucket));
        System.out.println("Dispenser at " + dispenser.pos() + " facing east: " + dragonAt(end, dispenser.pos().relative(Direction.EAST)) + ", it holds " + left);
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).invoker().modifyEntries(entries);
        System.out.println("Tools & Utilities: " + entries.getDisplayStacks() + "\nConfig: " + FabricLoader.getInstance().getConfigDir().resolve("rendabex-server.toml"));
    }

    private static String dragonAt(ServerLevel level, BlockPos pos) {
        return level.getEntities(null, new AABB(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1), e -> e instanceof EnderDragon).stream()
                .map(e -> "dragon at " + e.position() + " yaw " + e.getYRot()).findFirst().orElse("no dragon");
    }
}
