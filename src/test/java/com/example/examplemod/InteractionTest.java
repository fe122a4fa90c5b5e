/*
 * Drives right-click interactions between players and the sniffer through the game harness and
 * checks each outcome. It covers taming with pitcher pods, creative feeding, gear placed by the
 * owner, refusal of strangers and of untamed sniffers, and mounting. Each test starts from Play's
 * fresh game with one untamed sniffer two blocks from the player.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class InteractionTest extends Play {
    @Test
    void pitcherPodsTameTheSnifferAboutOneTimeInThree() {
        // tame() counts clicks until the sniffer holds a pod, so the count is the failed tries
        // plus the success. The bound of 2 to 19 allows for the random roll but rejects a
        // first-click tame or a near-endless loop.
        int clicks = tame();
        assertTrue(clicks > 1 && clicks < 20, "clicks: " + clicks);
        // In survival, each click takes one pod from the stack of 64.
        assertEquals(64 - clicks, player.getMainHandItem().getCount());
        assertEquals(player.getUUID(), sniffer.getPersistentData().getUUID("OwnerUUID"));
        // A zero main-hand drop chance keeps the held pod from dropping.
        assertEquals(0.0F, sniffer.dropChances.get(EquipmentSlot.MAINHAND));
        assertEquals(7, game.level.particles.get("heart"));
        // Each failed click emits seven smoke particles and the success emits seven hearts; with
        // clicks = 4 that gives 21 smoke and 7 hearts.
        assertEquals(7 * (clicks - 1), game.level.particles.get("smoke"));
        // Only the successful click plays a sound.
        assertEquals(List.of("amethyst_block_chime"), game.level.sounds);
    }

    @Test
    void creativeFeedingKeepsThePod() {
        // Creative mode skips consumption: one click succeeds and the single pod stays in hand.
        player.creative = true;
        hold(Items.PITCHER_POD, 1);
        assertEquals(InteractionResult.SUCCESS, game.interact(player, sniffer));
        assertEquals(1, player.getMainHandItem().getCount());
    }

    @Test
    void aStrangerCanDoNothingWithATamedSniffer() {
        tame();
        ServerPlayer stranger = game.addPlayer(4, 64, 0);
        // Across the empty-handed try and the saddle try, both PASS, exactly one refusal message
        // is recorded.
        assertEquals(InteractionResult.PASS, game.interact(stranger, sniffer));
        stranger.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.SADDLE));
        assertEquals(InteractionResult.PASS, game.interact(stranger, sniffer));
        assertEquals(List.of("This Sniffer doesn't trust you"), stranger.messages);
        assertTrue(sniffer.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
        // The saddle stays in the stranger's hand and the head slot stays empty.
        assertEquals(1, stranger.getMainHandItem().getCount());
    }

    @Test
    void theOwnerPutsOnSaddleChestAndCarpet() {
        tame();
        // Clearing the sounds drops the taming chime, so only the gear sounds are compared.
        game.level.sounds.clear();
        hold(Items.SADDLE, 2);
        assertEquals(InteractionResult.SUCCESS, game.interact(player, sniffer));
        // A second saddle is refused because the head slot is already filled, which leaves one
        // saddle in hand.
        assertEquals(InteractionResult.PASS, game.interact(player, sniffer));
        assertEquals(1, player.getMainHandItem().getCount());
        hold(Items.CHEST, 1);
        game.interact(player, sniffer);
        hold(Items.RED_CARPET, 1);
        game.interact(player, sniffer);
        assertTrue(player.getMainHandItem().isEmpty());
        // Gear maps to slots: saddle to HEAD, chest to LEGS, carpet to CHEST.
        assertTrue(sniffer.getItemBySlot(EquipmentSlot.HEAD).is(Items.SADDLE));
        assertEquals(1, sniffer.getItemBySlot(EquipmentSlot.LEGS).getCount());
        assertTrue(sniffer.getItemBySlot(EquipmentSlot.CHEST).is(Items.RED_CARPET));
        // Each piece plays its own sound, in the order it was put on.
        assertEquals(List.of("horse_saddle", "donkey_chest", "llama_swag"), game.level.sounds);
    }

    @Test
    void anUntamedSnifferRefusesGearAndRiders() {
        // Without taming, a saddle is refused and no slot changes.
        hold(Items.SADDLE, 1);
        assertEquals(InteractionResult.PASS, game.interact(player, sniffer));
        assertTrue(sniffer.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
        // An empty hand does not mount an untamed sniffer either.
        hold(Items.AIR, 0);
        assertEquals(InteractionResult.PASS, game.interact(player, sniffer));
        assertNull(player.getVehicle());
    }

    @Test
    void theOwnersEmptyHandMountsOnlyASaddledSniffer() {
        tame();
        hold(Items.AIR, 0);
        // The owner's empty hand does nothing until a saddle is on. ride() saddles and mounts, and
        // then both the server player and its client copy ride the matching sniffer.
        assertEquals(InteractionResult.PASS, game.interact(player, sniffer));
        assertNull(player.getVehicle());
        ride(Items.AIR);
        assertSame(sniffer, player.getVehicle());
        assertSame(clientSniffer(), game.client(player).getVehicle());
    }
}
