/*
 * Sets the mod up on load. It registers the menu types and the sniffer stick items on the mod
 * event bus, and hooks SnifferInteractionLogic onto the game event bus. It then registers the
 * config and adds a listener that puts every registered stick into the Tools and Utilities
 * creative tab.
 */
package com.example.examplemod;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;

@Mod(SnifferOverhaul.MODID)
public class SnifferOverhaul {
    public static final String MODID = "snifferoverhaul";

    public SnifferOverhaul(IEventBus modEventBus, ModContainer modContainer) {
        // Enregistrement des contenus
        MenuInit.MENUS.register(modEventBus);
        // Touching ITEMS runs SnifferSticks' static initializers first, so every stick is already
        // queued on the register before it is attached to the bus.
        SnifferSticks.ITEMS.register(modEventBus); 

        // Enregistrement de la logique d'interaction
        NeoForge.EVENT_BUS.register(SnifferInteractionLogic.class);

        // Enregistrement de la config
        Config.register(modContainer);

        // Ajout au menu Creative
        modEventBus.addListener(this::addCreative);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // The event fires once per tab, so this key check keeps the sticks out of all other tabs.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            for (DeferredHolder<Item, ? extends Item> item : SnifferSticks.ITEMS.getEntries()) {
                event.accept(item.get());
            }
        }
    }
}
