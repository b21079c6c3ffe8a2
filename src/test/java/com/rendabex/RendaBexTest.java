package com.rendabex;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rendabex.config.ModConfigBridge;
import com.rendabex.event.DragonBucketRules;
import com.rendabex.fabric.FabricConfigBootstrap;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.launch.knot.KnotClassLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.enderdragon.EnderDragonPart;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class RendaBexTest {
    private static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("rendabex-server.toml");
    private final ServerLevel end = new ServerLevel(Level.END);
    private final ServerLevel overworld = new ServerLevel(Level.OVERWORLD);
    /**
     * The fight's own dragon: released() leaves it out, and the capture test checks that it
     * survives while the untracked dragon is taken.
     */
    private final EnderDragon tracked = end.getDragonFight().createNewDragon();
    private final EnderDragon dragon = new EnderDragon(end);
    /**
     * The reach and interaction tests aim at this part rather than the dragon itself; only the
     * callback case passes the whole dragon.
     */
    private final EnderDragonPart head = dragon.getSubEntities()[0];
    private final ServerPlayer player = new ServerPlayer(end);
    private final ServerPlayer outside = new ServerPlayer(overworld);
    private final MobBucketItem bucket;

    /** After the mod's start: an untracked dragon whose head is 40 blocks from both players. */
    RendaBexTest() throws Exception {
        // start() runs the mods' entrypoints only on its first call in the JVM, so later test
        // instances reuse the item, behaviour and config it registered.
        KnotClassLoader.start();
        bucket = (MobBucketItem) RendaBexMod.rendaBexItem();
        dragon.snapTo(0, 128, 100, 0, 0);
        end.addFreshEntity(dragon);
        // The player stands 40 blocks east and 8 north of the dragon's body at yaw 90; outside has
        // the same coordinates in the overworld, so only its dimension differs.
        player.snapTo(40, 128, 92, 90, 0);
        outside.snapTo(40, 128, 92, 0, 0);
    }

    /**
     * The flags set here match the values the first test expects in the default config file, so
     * every test starts from the defaults whatever ran before it.
     */
    @AfterEach
    void defaults() {
        ModConfigBridge.requireEndDimensionForCapture = false;
        ModConfigBridge.requireEndDimensionForRelease = false;
        ModConfigBridge.allowCaptureInSurvival = true;
    }

    /** The released dragons' places, yaws and health. */
    private String released(Level level) {
        // The box spans y 0 to 99, the first argument leaves out the test's own dragon and the
        // filter drops tracked, so only dragons released on the ground are listed as position, yaw
        // and health.
        return level.getEntities(dragon, new AABB(-99, 0, -99, 99, 99, 99), e -> e instanceof EnderDragon && e != tracked).stream().map(e -> e.position() + " " + e.getYRot() + " " + ((EnderDragon) e).getHealth()).toList().toString();
    }

    @Test
    void startWritesTheConfigAndRegistersTheItemWithItsDispenserBehaviourAndTabEntry() throws Exception {
        // Lines are stripped and joined with nothing between them, so blank lines and indentation
        // in the file do not affect the comparison.
        assertEquals("[dragon_bucket]requireEndDimensionForCapture = falseallowCaptureInSurvival = truerequireEndDimensionForRelease = false",
                String.join("", Files.readAllLines(CONFIG).stream().map(String::strip).toList()));
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).invoker().modifyEntries(entries);
        // Expected: a max stack of 1, EPIC rarity, a registered dispenser behaviour, and a tab
        // that holds exactly one stack of one dragon bucket.
        assertEquals("1 EPIC true [1 rendabex:ender_dragon_bucket]", bucket.getDefaultMaxStackSize() + " " + bucket.getRarity() + " "
                + DispenserBlock.DISPENSER_REGISTRY.containsKey(bucket) + " " + entries.getDisplayStacks());
    }

    @Test
    void editedConfigValuesAreKeptAndAMissingKeyGetsItsDefault() throws Exception {
        // requireEndDimensionForRelease is left out of the file, so register() has to keep the two
        // edited values and fill that key in with its default, false.
        Files.writeString(CONFIG, "[dragon_bucket]\nrequireEndDimensionForCapture = true\nallowCaptureInSurvival = false\n");
        try {
            FabricConfigBootstrap.register();
            assertEquals(List.of(true, false, false), List.of(ModConfigBridge.requireEndDimensionForCapture, ModConfigBridge.allowCaptureInSurvival, ModConfigBridge.requireEndDimensionForRelease));
            // The filled-in key must come after the kept keys, at the end of the file, with only
            // whitespace after it.
            assertEquals(true, Files.readString(CONFIG).matches("(?s).*Capture = true.*Survival = false.*Release = false\\s*"));
        } finally {
            // Deleting the file and registering again writes a fresh default file and resets the
            // flags; without this step the edited values would carry into the config assertions of
            // other tests.
            Files.delete(CONFIG);
            FabricConfigBootstrap.register();
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"packet", "callback", "interactOn", "interact"})
    void anEmptyBucketCapturesTheDragonEachWayIn(String way) {
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.BUCKET));
        // packet passes the handler's range check and UseEntityCallback before reaching
        // interactOn; callback gives the listener the dragon and a null hit result; the last two
        // start at the head part.
        switch (way) {
            case "packet" -> new ServerGamePacketListenerImpl(player).handleInteract(new ServerboundInteractPacket(head.getId(), MAIN_HAND));
            case "callback" -> UseEntityCallback.EVENT.invoker().interact(player, end, MAIN_HAND, dragon, null);
            case "interactOn" -> player.interactOn(head, MAIN_HAND);
            default -> head.interact(player, MAIN_HAND);
        }
        // Capturing the untracked dragon still makes the fight report a killed dragon, while
        // tracked stays alive.
        assertEquals(List.of(true, false, true, true), List.of(player.getItemInHand(MAIN_HAND).is(bucket), dragon.isAlive(), tracked.isAlive(), end.getDragonFight().hasPreviouslyKilledDragon()));
    }

    @Test
    void aStackOfBucketsGivesOneUpAndTheDragonBucketGoesToTheInventory() {
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.BUCKET, 3));
        player.interactOn(head, MAIN_HAND);
        // createFilledResult takes one bucket off the stack of 3, so 2 remain in the hand, and the
        // filled bucket goes to the inventory instead.
        assertEquals("2 minecraft:bucket [1 rendabex:ender_dragon_bucket]", player.getItemInHand(MAIN_HAND) + " " + player.getInventory().items);
    }

    @Test
    void rulesRefuseSpectatorsSurvivalWhenOffAndOutsideTheEndWhenRequired() {
        boolean before = DragonBucketRules.mayCaptureDragon(outside, dragon);
        player.spectator = true;
        boolean spectating = DragonBucketRules.mayCaptureDragon(player, dragon);
        player.spectator = false;
        ModConfigBridge.allowCaptureInSurvival = false;
        boolean survival = DragonBucketRules.mayCaptureDragon(player, dragon);
        player.getAbilities().instabuild = true;
        outside.getAbilities().instabuild = true;
        ModConfigBridge.requireEndDimensionForCapture = true;
        // The flags set earlier stay set, so the last two checks run in creative, with survival
        // capture off and the End required: the player in the End passes and outside fails.
        assertEquals(List.of(true, false, false, true, false), List.of(before, spectating, survival, DragonBucketRules.mayCaptureDragon(player, dragon), DragonBucketRules.mayCaptureDragon(outside, dragon)));
    }

    @Test
    void aBucketReachesAPart40BlocksAwayUnlessOutsideTheEndWhenRequired() {
        // With a margin of 0 and no bucket in hand, the head 40 blocks away is out of reach.
        boolean withoutBucket = player.isWithinEntityInteractionRange(head, 0);
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.BUCKET));
        outside.setItemInHand(MAIN_HAND, new ItemStack(Items.BUCKET));
        boolean outsideBefore = outside.isWithinEntityInteractionRange(head, 0);
        ModConfigBridge.requireEndDimensionForCapture = true;
        // For the End player, both the entity overload and the bounding-box overload are checked;
        // the overworld player loses the extra reach once capture requires the End.
        assertEquals(List.of(false, true, true, true, false), List.of(withoutBucket, outsideBefore, player.isWithinEntityInteractionRange(head, 0),
                player.isWithinEntityInteractionRange(head.getBoundingBox(), 0), outside.isWithinEntityInteractionRange(head, 0)));
    }

    @Test
    void releaseOnABlockSpawnsADragonFacingThePlayerUnlessRefusedOutsideTheEnd() {
        // Health 7 has to carry through the capture and the release.
        dragon.setHealth(7);
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.BUCKET));
        player.interactOn(head, MAIN_HAND);
        outside.setItemInHand(MAIN_HAND, new ItemStack(bucket));
        ModConfigBridge.requireEndDimensionForRelease = true;
        bucket.use(end, player, MAIN_HAND, new BlockHitResult(new BlockPos(10, 64, -3)));
        bucket.use(overworld, outside, MAIN_HAND, new BlockHitResult(new BlockPos(10, 64, -3)));
        // Block (10, 64, -3) gives the centre (10.5, 64.5, -2.5); yaw 90 equals the player's yaw.
        // The overworld release is refused, so outside keeps its full bucket, and a growl sound
        // must have played.
        assertEquals("[(10.5, 64.5, -2.5) 90.0 7.0] [] 1 rendabex:ender_dragon_bucket true",
                released(end) + " " + released(overworld) + " " + outside.getItemInHand(MAIN_HAND) + " " + end.playedSounds.toString().contains("growl"));
    }

    @Test
    void aDispenserReleasesTheDragonInFrontOfItOrDispensesAsUsualWhenRefused() {
        BlockState facingEast = new BlockState().setValue(DispenserBlock.FACING, Direction.EAST);
        ItemStack full = new ItemStack(bucket);
        full.getTag().put("Health", 7f);
        ItemStack left = DispenserBlock.DISPENSER_REGISTRY.get(bucket).dispense(new BlockSource(end, new BlockPos(0, 64, 40), facingEast), full);
        ModConfigBridge.requireEndDimensionForRelease = true;
        ItemStack refused = DispenserBlock.DISPENSER_REGISTRY.get(bucket).dispense(new BlockSource(overworld, new BlockPos(0, 64, 40), facingEast), new ItemStack(bucket));
        // The dispenser at (0, 64, 40) faces east, so it targets (1, 64, 40) and the dragon
        // appears at (1.5, 64.5, 40.5) with yaw 0 and health 7, while an empty bucket comes back.
        // In the overworld the release is refused and the fallback takes the single item off,
        // which leaves an empty stack printed as nothing.
        assertEquals("[(1.5, 64.5, 40.5) 0.0 7.0] 1 minecraft:bucket [] nothing", released(end) + " " + left + " " + released(overworld) + " " + refused);
    }
}
