/*
 * Uses the search sticks while riding and checks the result, the durability cost, the sounds and
 * particles, and the target's sync to the client. It also covers range-mode limits, structure
 * search, the manual-mode toggle, tooltips and the config cap on biome range. Each search reads
 * the player's SnifferRangeMode and writes HasTarget, TargetX and WalkTimer on the sniffer.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.biome.Biome;

class StickTest extends Play {
    /**
     * Shared with SteeringTest and RenderTest for placing badlands.
     */
    static final ResourceKey<Biome> BADLANDS = ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("badlands"));

    /**
     * Sets the player's range mode before each use, so every call picks its own range.
     */
    private InteractionResult use(int rangeMode) {
        player.getPersistentData().putInt("SnifferRangeMode", rangeMode);
        return game.use(player, InteractionHand.MAIN_HAND).getResult();
    }

    /**
     * Asserts that server and client agree on HasTarget; true only when both also hold the
     * expected TargetX.
     */
    private boolean found(int targetX) {
        boolean server = sniffer.getPersistentData().getBoolean("HasTarget");
        assertEquals(server, clientSniffer().getPersistentData().getBoolean("HasTarget"));
        return server && sniffer.getPersistentData().getInt("TargetX") == targetX && clientSniffer().getPersistentData().getInt("TargetX") == targetX;
    }

    @Test
    void aBiomeStickFindsItsBiomeWithinTheRangeForTenDurability() {
        ride(SnifferSticks.BADLANDS_STICK.get());
        // Badlands at 3000 and desert at 40: only badlands counts for this stick.
        game.level.setBiome(BADLANDS, new BlockPos(3000, 64, 0));
        game.level.setBiome(ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("desert")), new BlockPos(40, 64, 0));
        game.level.particles.clear();
        // Mode 0 does not reach 3000 blocks. The use still succeeds, with 15 smoke particles and
        // the seed-drop sound, but finds nothing.
        assertEquals(InteractionResult.SUCCESS, use(0));
        assertFalse(found(3000));
        assertEquals(15, game.level.particles.get("smoke"));
        assertTrue(game.level.sounds.contains("sniffer_drop_seed"));
        // Mode 1 reaches the badlands and starts the 200-tick walk timer.
        use(1);
        assertTrue(found(3000));
        assertEquals(200, sniffer.getPersistentData().getInt("WalkTimer"));
        assertTrue(game.level.sounds.contains("sniffer_happy"));
        // Each use costs 10 durability, found or not, so two uses give 20.
        assertEquals(20, player.getMainHandItem().getDamageValue());
    }

    @Test
    void aStructureStickFindsAPlacedStructureWithinTheRange() {
        ride(SnifferSticks.MANSION_STICK.get());
        game.level.placeStructure(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.withDefaultNamespace("mansion")), new BlockPos(800, 64, 0));
        use(0);
        // The mansion 800 blocks east is out of reach at mode 0 and found at mode 1.
        assertFalse(found(800));
        use(1);
        assertTrue(found(800));
    }

    @Test
    void theTwentyFifthUseBreaksTheStick() {
        ride(SnifferSticks.DESERT_STICK.get());
        // Twenty-four uses leave 240 damage; the 25th breaks the stick with the break sound.
        for (int i = 0; i < 24; i++) {
            use(0);
        }
        assertEquals(240, player.getMainHandItem().getDamageValue());
        use(0);
        assertTrue(player.getMainHandItem().isEmpty());
        assertTrue(game.level.sounds.contains("item_break"));
    }

    @Test
    void onFootTheStickPassesAndCostsNothing() {
        // Held on foot, the stick passes, costs nothing and finds nothing, even 10 blocks away.
        hold(SnifferSticks.BADLANDS_STICK.get(), 1);
        game.level.setBiome(BADLANDS, new BlockPos(10, 64, 0));
        assertEquals(InteractionResult.PASS, use(0));
        assertEquals(0, player.getMainHandItem().getDamageValue());
        assertFalse(found(10));
    }

    @Test
    void withATargetTheStickTogglesManualMode() {
        ride(SnifferSticks.BADLANDS_STICK.get());
        game.level.setBiome(BADLANDS, new BlockPos(100, 64, 0));
        // The first use finds the target 100 blocks east; the next two turn manual mode on and
        // off, each costing 10, for 30 in total.
        use(0);
        game.level.sounds.clear();
        use(0);
        assertTrue(sniffer.getPersistentData().getBoolean("IsManualMode"));
        use(0);
        assertFalse(sniffer.getPersistentData().getBoolean("IsManualMode"));
        // Entering manual mode plays the idle sound and leaving it plays the searching sound.
        assertEquals(List.of("sniffer_idle", "sniffer_searching"), game.level.sounds);
        assertTrue(found(100));
        // The target survives both toggles.
        assertEquals(30, player.getMainHandItem().getDamageValue());
    }

    @Test
    void eachStickSaysWhatItSearchesFor() {
        List<Component> tooltip = new ArrayList<>();
        for (Item stick : List.of(SnifferSticks.ANCIENT_CITY_STICK.get(), SnifferSticks.CHERRY_GROVE_STICK.get())) {
            // Both sticks append to one list, so the lines come in stick order.
            stick.appendHoverText(new ItemStack(stick), Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        }
        assertEquals(List.of("Searches for: ancient city", "Searches for: cherry grove"), tooltip.stream().map(Component::getString).toList());
    }

    @Test
    void theServerConfigCapsTheBiomeSearch() throws IOException {
        Files.createDirectories(dir.resolve("serverconfig"));
        // Only maxBiomeRange is written; startGame then restarts the game so the file is loaded,
        // replacing the player and sniffer.
        Files.writeString(dir.resolve("serverconfig/snifferoverhaul-server.toml"), "[\"Sniffer Search Settings\"]\nmaxBiomeRange = 2000\n");
        startGame();
        ride(SnifferSticks.BADLANDS_STICK.get());
        game.level.setBiome(BADLANDS, new BlockPos(3000, 64, 0));
        // The config caps mode 2 at 2000 blocks, so badlands at 3000 is not found.
        use(2);
        assertFalse(found(3000));
        // Within the cap, badlands at 1800 is found at mode 1.
        game.level.setBiome(BADLANDS, new BlockPos(1800, 64, 0));
        use(1);
        assertTrue(found(1800));
    }
}
