/*
 * Declares the deferred menu register and the sniffer menu type. The client-side factory reads the
 * sniffer's entity id from the extra data the server writes when opening the menu. It then looks
 * the sniffer up in the client level and builds the matching SnifferMenu.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MenuInit {
    /**
     * Entries exist only once this register is attached to the mod event bus.
     */
    public static final DeferredRegister<MenuType<?>> MENUS = 
        DeferredRegister.create(Registries.MENU, "snifferoverhaul");

    // Register the sniffer menu
    public static final Supplier<MenuType<SnifferMenu>> SNIFFER_MENU = MENUS.register("sniffer_menu", 
        () -> IMenuTypeExtension.create((windowId, inv, data) -> {
            // Read the Entity ID sent from the server
            int entityId = data.readInt();
            // The id read here is the single int written by OpenSnifferMenuPacket. If that entity
            // is not in the client level, getEntity returns null and the null is passed to
            // SnifferMenu.
            Sniffer sniffer = (Sniffer) inv.player.level().getEntity(entityId);
            return new SnifferMenu(windowId, inv, sniffer);
        }));
}
