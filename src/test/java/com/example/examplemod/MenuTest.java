/*
 * Opens the sniffer menu by sneaking and using an empty hand, then checks its slots and storage,
 * the client screen, closing by distance, opening by the inventory key while riding, and the range
 * button. Every test tames the sniffer first in the @BeforeEach.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class MenuTest extends Play {
    @BeforeEach
    void start() {
        tame();
    }

    /**
     * Sneaking with an empty hand opens the menu; the cast fails if anything else opened.
     */
    private SnifferMenu open() {
        hold(Items.AIR, 0);
        player.setShiftKeyDown(true);
        game.interact(player, sniffer);
        return (SnifferMenu) player.containerMenu;
    }

    /**
     * Counts the 18 by 18 slot frames drawn from the chest texture in one rendered frame, which
     * shows how many slots the screen presents as usable.
     */
    private long storageFrames() {
        return game.renderFrame(0, 0).calls.stream().filter(call -> call.matches("blit .*generic_54.png \\d+ \\d+ 18 18")).count();
    }

    @Test
    void sneakingOwnerOpensTheMenuOnBothSidesAndItKeepsTheStorage() {
        hold(Items.CHEST, 1);
        game.interact(player, sniffer);
        SnifferMenu menu = open();
        assertInstanceOf(SnifferScreen.class, Minecraft.getInstance().screen);
        assertSame(clientSniffer(), ((SnifferMenu) ((Player) game.client(player)).containerMenu).sniffer);
        // Two gear slots, then 25 storage slots, then the player's 36 inventory slots, so index 2
        // is the first storage slot and index 26 the last.
        assertEquals(2 + 25 + 36, menu.slots.size());
        assertTrue(menu.slots.get(2).isActive());
        menu.slots.get(2).set(new ItemStack(Items.DIRT, 5));
        menu.slots.get(26).set(new ItemStack(Items.ICE, 1));
        // Each filled storage slot is saved at once as a compound entry (tag type 10) in the
        // SnifferItems list on the sniffer.
        assertEquals(2, sniffer.getPersistentData().getList("SnifferItems", 10).size());
        // Reopening builds a new menu, so the items it shows were restored from the saved list.
        SnifferMenu reopened = open();
        assertEquals(5, reopened.slots.get(2).getItem().getCount());
        assertTrue(reopened.slots.get(26).getItem().is(Items.ICE));
        // With a chest, the two gear frames and all 25 storage frames are drawn.
        assertEquals(2 + 25, storageFrames());
    }

    @Test
    void slotsTakeOnlyTheirGearAndStorageNeedsAChest() {
        SnifferMenu menu = open();
        // Without a chest the storage slots are inactive and only the two gear frames are drawn.
        assertFalse(menu.slots.get(2).isActive());
        assertEquals(2, storageFrames());
        Slot saddle = menu.slots.get(0);
        Slot carpet = menu.slots.get(1);
        assertTrue(saddle.mayPlace(new ItemStack(Items.SADDLE)) && !saddle.mayPlace(new ItemStack(Items.RED_CARPET)));
        assertTrue(carpet.mayPlace(new ItemStack(Items.RED_CARPET)) && !carpet.mayPlace(new ItemStack(Items.SADDLE)));
        carpet.set(new ItemStack(Items.RED_CARPET));
        // Placing a carpet records its dye colour name and equips it in the CHEST slot; emptying
        // the slot removes the key.
        assertEquals("red", sniffer.getPersistentData().getString("CarpetColor"));
        assertTrue(sniffer.getItemBySlot(EquipmentSlot.CHEST).is(Items.RED_CARPET));
        carpet.set(ItemStack.EMPTY);
        assertFalse(sniffer.getPersistentData().contains("CarpetColor"));
    }

    @Test
    void theMenuClosesWhenThePlayerWalksAway() {
        open();
        // At twelve blocks away, one tick closes both the server menu and the client screen.
        player.setPos(12, 64, 0);
        game.tick(1);
        assertNull(player.containerMenu);
        assertNull(Minecraft.getInstance().screen);
    }

    @Test
    void inventoryKeyOpensTheSnifferMenuOnlyWhileRiding() {
        // On foot, the key opens the vanilla inventory screen.
        game.pressInventoryKey();
        assertInstanceOf(InventoryScreen.class, Minecraft.getInstance().screen);
        ride(Items.AIR);
        game.pressInventoryKey();
        assertInstanceOf(SnifferScreen.class, Minecraft.getInstance().screen);
        assertInstanceOf(SnifferMenu.class, player.containerMenu);
    }

    @Test
    void rangeButtonStepsTheSearchRange() {
        open();
        for (int i = 0; i < 3; i++) {
            // Screen point of the range button.
            game.click(135, 105);
            // The mode steps 0, 1, 2 and wraps back to 0; starting at 0, three clicks give 1, 2,
            // 0.
            assertEquals((i + 1) % 3, player.getPersistentData().getInt("SnifferRangeMode"));
        }
        // Each step sends one chat message naming the new mode and its block range.
        assertEquals(List.of("§eSniffer Range: §aLong §7(5000 blocks)", "§eSniffer Range: §aExtreme §7(10000 blocks)",
                "§eSniffer Range: §aNormal §7(1500 blocks)"), player.messages);
        // With the cursor over the button, the frame draws no missing texture.
        assertTrue(game.renderFrame(135, 105).missing.isEmpty());
    }
}
