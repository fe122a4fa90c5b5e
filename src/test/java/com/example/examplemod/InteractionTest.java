package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class InteractionTest {
    @TempDir
    Path dir;
    Play play;

    @BeforeEach
    void start() {
        play = new Play(dir);
    }

    @Test
    void pitcherPodsTameTheSnifferAboutOneTimeInThree() {
        int clicks = play.tame();
        assertTrue(clicks > 1 && clicks < 20, "clicks: " + clicks);
        assertEquals(64 - clicks, play.player.getMainHandItem().getCount());
        assertEquals(play.player.getUUID(), play.sniffer.getPersistentData().getUUID("OwnerUUID"));
        assertEquals(0.0F, play.sniffer.dropChances.get(EquipmentSlot.MAINHAND));
        assertEquals(7, play.game.level.particles.get("heart"));
        assertEquals(7 * (clicks - 1), play.game.level.particles.get("smoke"));
        assertEquals(List.of("amethyst_block_chime"), play.game.level.sounds);
    }

    @Test
    void creativeFeedingKeepsThePod() {
        play.player.creative = true;
        play.hold(Items.PITCHER_POD, 1);
        assertEquals(InteractionResult.SUCCESS, play.game.interact(play.player, play.sniffer));
        assertEquals(1, play.player.getMainHandItem().getCount());
    }

    @Test
    void aStrangerCanDoNothingWithATamedSniffer() {
        play.tame();
        ServerPlayer stranger = play.game.addPlayer(4, 64, 0);
        assertEquals(InteractionResult.PASS, play.game.interact(stranger, play.sniffer));
        stranger.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.SADDLE));
        assertEquals(InteractionResult.PASS, play.game.interact(stranger, play.sniffer));
        assertEquals(List.of("This Sniffer doesn't trust you"), stranger.messages);
        assertTrue(play.sniffer.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
        assertEquals(1, stranger.getMainHandItem().getCount());
    }

    @Test
    void theOwnerPutsOnSaddleChestAndCarpet() {
        play.tame();
        play.game.level.sounds.clear();
        play.hold(Items.SADDLE, 2);
        assertEquals(InteractionResult.SUCCESS, play.game.interact(play.player, play.sniffer));
        assertEquals(InteractionResult.PASS, play.game.interact(play.player, play.sniffer));
        assertEquals(1, play.player.getMainHandItem().getCount());
        play.hold(Items.CHEST, 1);
        play.game.interact(play.player, play.sniffer);
        play.hold(Items.RED_CARPET, 1);
        play.game.interact(play.player, play.sniffer);
        assertTrue(play.player.getMainHandItem().isEmpty());
        assertTrue(play.sniffer.getItemBySlot(EquipmentSlot.HEAD).is(Items.SADDLE));
        assertEquals(2, play.sniffer.getItemBySlot(EquipmentSlot.LEGS).getCount());
        assertTrue(play.sniffer.getItemBySlot(EquipmentSlot.CHEST).is(Items.RED_CARPET));
        assertEquals(List.of("horse_saddle", "donkey_chest", "llama_swag"), play.game.level.sounds);
    }

    @Test
    void anUntamedSnifferRefusesGearAndRiders() {
        play.hold(Items.SADDLE, 1);
        assertEquals(InteractionResult.PASS, play.game.interact(play.player, play.sniffer));
        assertTrue(play.sniffer.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
        play.hold(Items.AIR, 0);
        assertEquals(InteractionResult.PASS, play.game.interact(play.player, play.sniffer));
        assertNull(play.player.getVehicle());
    }

    @Test
    void theOwnersEmptyHandMountsOnlyASaddledSniffer() {
        play.tame();
        play.hold(Items.AIR, 0);
        assertEquals(InteractionResult.PASS, play.game.interact(play.player, play.sniffer));
        assertNull(play.player.getVehicle());
        play.ride(Items.AIR);
        assertSame(play.sniffer, play.player.getVehicle());
        assertSame(play.clientSniffer(), play.game.client(play.player).getVehicle());
    }
}
