/*
 * Renders the client sniffer and the HUD through the harness and checks which textures and model
 * parts are drawn for saddle, chests and carpets. It also checks where the search radar places its
 * dot and which dot texture it uses for the target's distance.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class RenderTest extends Play {
    /**
     * Blit of the radar tab background: texture, screen x and y, width and height.
     */
    private static final String TAB = "blit snifferoverhaul:textures/gui/sniffer_search_tab.png 198 185 30 11";

    /**
     * The model parts drawn with one of the mod's entity textures.
     */
    private List<String> parts(MultiBufferSource drawn, String texture) {
        return drawn.buffers.get(ResourceLocation.fromNamespaceAndPath("snifferoverhaul", "textures/entity/" + texture + ".png")).parts;
    }

    /**
     * Clears the current target, places badlands east of the sniffer, and searches with the held
     * stick; returns the next HUD frame's draw calls.
     */
    private List<String> radarToward(int east) {
        sniffer.getPersistentData().putBoolean("HasTarget", false);
        game.level.setBiome(StickTest.BADLANDS, new BlockPos(2 + east, 64, 0));
        game.use(player, InteractionHand.MAIN_HAND);
        return game.renderFrame(0, 0).calls;
    }

    @Test
    void saddleChestsAndCarpetAreDrawnEachWhenEquipped() {
        // A bare sniffer draws one buffer.
        assertEquals(1, game.renderEntity(clientSniffer()).buffers.size());
        tame();
        hold(Items.SADDLE, 1);
        game.interact(player, sniffer);
        // One tick passes so the saddle reaches the client copy before rendering.
        game.tick(1);
        MultiBufferSource drawn = game.renderEntity(clientSniffer());
        assertEquals(List.of("saddle"), parts(drawn, "sniffer_equipment"));
        // The saddle adds a second buffer, on the equipment texture.
        assertEquals(2, drawn.buffers.size());
        hold(Items.CHEST, 1);
        game.interact(player, sniffer);
        hold(Items.RED_CARPET, 1);
        game.interact(player, sniffer);
        game.tick(1);
        drawn = game.renderEntity(clientSniffer());
        assertEquals(List.of("saddle", "left_chest", "right_chest"), parts(drawn, "sniffer_equipment"));
        // A red carpet draws one part from its own per-colour texture.
        assertEquals(List.of("carpet_r1"), parts(drawn, "sniffer_carpet_red"));
        // Sets each dye colour's carpet on the client directly to check that every colour's
        // texture exists.
        for (DyeColor color : DyeColor.values()) {
            Item carpet = RegistryAccess.BUILTIN.registryOrThrow(Registries.ITEM).get(ResourceLocation.withDefaultNamespace(color.getName() + "_carpet"));
            clientSniffer().setItemSlot(EquipmentSlot.CHEST, new ItemStack(carpet));
            assertTrue(game.renderEntity(clientSniffer()).missing.isEmpty(), color.getName());
        }
    }

    @Test
    void theRadarPointsTowardTheTargetWithADotForItsDistance() {
        ride(SnifferSticks.BADLANDS_STICK.get());
        // The distance picks the dot: 1200 blocks gives far, 600 gives mid and 100 gives close.
        // The dot stays at 199,186 because the direction does not change.
        assertEquals(List.of(TAB, "blit snifferoverhaul:textures/gui/sniffer_search_far.png 199 186 9 9"), radarToward(1200));
        assertEquals(List.of(TAB, "blit snifferoverhaul:textures/gui/sniffer_search_mid.png 199 186 9 9"), radarToward(600));
        assertEquals(List.of(TAB, "blit snifferoverhaul:textures/gui/sniffer_search_close.png 199 186 9 9"), radarToward(100));
        assertTrue(game.renderFrame(0, 0).missing.isEmpty());
        // Using the stick with a target switches to manual mode, which hides the radar. Using it
        // again switches back, and then an empty hand after a tick hides the radar too.
        game.use(player, InteractionHand.MAIN_HAND);
        assertEquals(List.of(), game.renderFrame(0, 0).calls);
        game.use(player, InteractionHand.MAIN_HAND);
        hold(Items.AIR, 0);
        game.tick(1);
        assertEquals(List.of(), game.renderFrame(0, 0).calls);
    }

    @Test
    void theAncientCityStickPointsAtTheNearestPlayerWithin150Blocks() {
        // The ancient city stick tracks other players rather than a biome.
        ride(SnifferSticks.ANCIENT_CITY_STICK.get());
        ServerPlayer other = game.addPlayer(2, 64, 50);
        // A player 50 blocks along z moves the dot to x 208 from 199, so the dot's position
        // follows the direction.
        assertEquals(List.of(TAB, "blit snifferoverhaul:textures/gui/sniffer_search_close.png 208 186 9 9"), game.renderFrame(0, 0).calls);
        // At 200 blocks, past the 150 limit, the radar draws nothing after a tick.
        other.setPos(2, 64, 200);
        game.tick(1);
        assertEquals(List.of(), game.renderFrame(0, 0).calls);
    }
}
