package com.example.examplemod;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import standin.Game;

/** Each test starts a game with one sniffer beside the local player; the player's usual steps. */
abstract class Play {
    @TempDir
    Path dir;
    Game game;
    ServerPlayer player;
    Sniffer sniffer;

    @BeforeEach
    void startGame() {
        game = Game.start(dir);
        player = game.player;
        sniffer = game.spawnSniffer(2, 64, 0);
    }

    void hold(Item item, int count) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count));
    }

    /** Feeds pitcher pods until the sniffer is tamed; returns the clicks it took. */
    int tame() {
        hold(Items.PITCHER_POD, 64);
        int clicks = 0;
        while (!sniffer.getMainHandItem().is(Items.PITCHER_POD)) {
            game.interact(player, sniffer);
            clicks++;
        }
        return clicks;
    }

    /** Tames and saddles the sniffer, mounts it and puts the item in hand. */
    void ride(Item inHand) {
        tame();
        hold(Items.SADDLE, 1);
        game.interact(player, sniffer);
        game.interact(player, sniffer);
        hold(inHand, 1);
        game.tick(1);
    }

    Sniffer clientSniffer() {
        return (Sniffer) game.client(sniffer);
    }
}
