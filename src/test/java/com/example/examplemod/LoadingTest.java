/*
 * Starts a game in a temporary directory and checks what loading registers. It expects 21 stick
 * items in the tools tab and none in combat, four network payloads in order at version "1", the
 * equipment model layer, the sniffer renderer and the menu screen. It also checks that the server
 * config is corrected into range on load.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import standin.Game;

class LoadingTest {
    /**
     * Game.start keeps its config files here, so the second start in the config test reads the
     * file written between the two starts.
     */
    @TempDir
    Path dir;

    @Test
    void loadingRegistersSticksMenuPayloadsAndClientParts() {
        Game game = Game.start(dir);
        List<Item> tools = game.creativeTab(CreativeModeTabs.TOOLS_AND_UTILITIES);
        assertEquals(21, tools.size());
        assertTrue(tools.stream().allMatch(SnifferStickItem.class::isInstance));
        assertTrue(game.creativeTab(CreativeModeTabs.COMBAT).isEmpty());
        // Compared as an ordered list, so the registration order of the payload paths is part of
        // the check.
        assertEquals(List.of("open_menu", "change_range", "sync_target", "sync_variant"),
                PayloadRegistrar.PAYLOADS.keySet().stream().map(ResourceLocation::getPath).toList());
        assertTrue(PayloadRegistrar.PAYLOADS.values().stream().allMatch(entry -> entry.version().equals("1")));
        assertTrue(EntityRenderersEvent.LAYERS.containsKey(SnifferEquipmentModel.LAYER_LOCATION));
        // Builds the renderer registered for the vanilla sniffer type from the registered layers,
        // to confirm it is the custom renderer.
        assertInstanceOf(CustomSnifferRenderer.class, EntityRenderersEvent.RENDERERS.get(EntityType.SNIFFER)
                .create(new EntityRendererProvider.Context(EntityRenderersEvent.LAYERS)));
        SnifferMenu menu = new SnifferMenu(1, game.player.inventory, game.spawnSniffer(2, 64, 0));
        assertInstanceOf(SnifferScreen.class, RegisterMenuScreensEvent.create(menu, game.player.inventory, Component.literal("Sniffer")));
    }

    @Test
    void serverConfigIsCorrectedToItsRanges() throws IOException {
        Game.start(dir);
        // The defaults when no config file exists yet.
        assertEquals(List.of(100, 6400), List.of(Config.MAX_STRUCTURE_RANGE.get(), Config.MAX_BIOME_RANGE.get()));
        Files.createDirectories(dir.resolve("serverconfig"));
        Files.writeString(dir.resolve("serverconfig/snifferoverhaul-server.toml"),
                "[\"Sniffer Search Settings\"]\nmaxStructureRange = 600\nmaxBiomeRange = 50\n");
        Game.start(dir);
        // With 600 and 50 written to the file, the loaded values are 500 and 100: the structure
        // range is lowered to 500 and the biome range raised to 100.
        assertEquals(List.of(500, 100), List.of(Config.MAX_STRUCTURE_RANGE.get(), Config.MAX_BIOME_RANGE.get()));
    }
}
