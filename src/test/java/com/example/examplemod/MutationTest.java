/*
 * Feeds mutation items to the sniffer and checks the delayed variant change. It also checks the
 * sync to clients, including a player who starts tracking later, and the renderer's texture choice
 * by variant.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

class MutationTest extends Play {
    /**
     * Holds two of the item, so one is left after a consumed feed, and then runs the given ticks.
     */
    private InteractionResult mutate(Item item, int ticks) {
        hold(item, 2);
        InteractionResult result = game.interact(player, sniffer);
        game.tick(ticks);
        return result;
    }

    /**
     * getString gives "" for an absent key, so "" means no variant.
     */
    private static String variant(Entity sniffer) {
        return sniffer.getPersistentData().getString("VariantTexture");
    }

    @Test
    void aSnowballMutatesAnySnifferAfterThreeSeconds() {
        sniffer.setDeltaMovement(0.3, 0.0, 0.0);
        // Feeding starts a 60-tick wait: after 59 ticks there is still no variant, and the next
        // tick applies it.
        assertEquals(InteractionResult.SUCCESS, mutate(Items.SNOWBALL, 59));
        assertEquals(1, player.getMainHandItem().getCount());
        assertEquals(List.of("sniffer_eat"), game.level.sounds);
        // The sniffer stays at its spawn x of 2 while mutating, despite the motion set before
        // feeding.
        assertEquals(2.0, sniffer.getX());
        // One enchanted-hit particle on the client for each waiting tick.
        assertEquals(59, game.clientLevel.particles.get("enchanted_hit"));
        assertEquals("", variant(sniffer));
        game.tick(1);
        assertEquals("sniffer_cold", variant(sniffer));
        // The client copy already holds the variant after that tick.
        assertEquals("sniffer_cold", variant(clientSniffer()));
        assertTrue(game.level.sounds.contains("zombie_villager_cure"));
        // Feeding a snowball to an already cold sniffer succeeds but consumes nothing and starts
        // no timer.
        assertEquals(InteractionResult.SUCCESS, mutate(Items.SNOWBALL, 0));
        assertEquals(2, player.getMainHandItem().getCount());
        assertEquals(0, sniffer.getPersistentData().getInt("MutationTimer"));
        // After a pitcher plant and 60 ticks, the client copy holds an empty variant again.
        mutate(Items.PITCHER_PLANT, 60);
        assertEquals("", variant(clientSniffer()));
    }

    @Test
    void aPlayerWhoStartsTrackingReceivesTheVariant() {
        Sniffer plain = game.spawnSniffer(-5, 64, 0);
        mutate(Items.SNOWBALL, 60);
        // Rejoining makes the client track the sniffers anew. The mutated one arrives with its
        // variant, while the plain one gets no key at all.
        game.rejoin();
        assertEquals("sniffer_cold", variant(clientSniffer()));
        assertFalse(game.client(plain).getPersistentData().contains("VariantTexture"));
    }

    @Test
    void theClientDrawsEachVariantTextureAndTheVanillaOneWithout() {
        // Without a variant, a single buffer with the vanilla texture is drawn.
        assertEquals(List.of(ResourceLocation.withDefaultNamespace("textures/entity/sniffer/sniffer.png")),
                List.copyOf(game.renderEntity(clientSniffer()).buffers.keySet()));
        mutate(Items.SNOWBALL, 60);
        MultiBufferSource drawn = game.renderEntity(clientSniffer());
        // The variant texture covers the body and head parts.
        assertEquals(List.of("body", "head"), drawn.buffers.get(ResourceLocation.fromNamespaceAndPath("snifferoverhaul", "textures/entity/sniffer_cold.png")).parts);
        // Sets each mutation texture on the client in turn to check that each one renders with
        // nothing missing.
        for (String texture : SnifferInteractionLogic.MUTATIONS.values()) {
            clientSniffer().getPersistentData().putString("VariantTexture", texture);
            assertTrue(game.renderEntity(clientSniffer()).missing.isEmpty(), texture);
        }
    }
}
