/*
 * Container menu for a Sniffer's saddle, carpet and storage, opened from SnifferInteractionLogic's
 * shift-click. The constructor copies the Sniffer's HEAD and CHEST equipment into container slots
 * 0-1 and the saved SnifferItems list into slots 2-26. It then adds a listener that writes every
 * change back to the Sniffer. Slots are added in a fixed order: saddle, carpet, a 5x5 grid shown
 * only when a chest is in LEGS, 27 main inventory slots, then 9 hotbar slots.
 */
package com.example.examplemod;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SnifferMenu extends AbstractContainerMenu {
    /**
     * Used by the save listener and by stillValid.
     */
    public final Sniffer sniffer; // Store entity reference
    public final SimpleContainer container;

    public SnifferMenu(int id, Inventory playerInv, Sniffer sniffer) {
        super(MenuInit.SNIFFER_MENU.get(), id);
        this.sniffer = sniffer;
        // Indices 0-1 hold equipment and 2-26 hold storage, which is 25 slots for the 5x5 grid.
        this.container = new SimpleContainer(27); // 2 Armor + 25 Storage

        // Load existing Data
        // 1. Load Equipment (Slots 0-1)
        this.container.setItem(0, sniffer.getItemBySlot(EquipmentSlot.HEAD));
        // Loaded before the listener is added, so these setItem calls do not set off a save.
        this.container.setItem(1, sniffer.getItemBySlot(EquipmentSlot.CHEST));

        // 2. Load Storage (Slots 2-26)
        var access = playerInv.player.level().registryAccess();
        var data = sniffer.getPersistentData();
        if (data.contains("SnifferItems")) {
            net.minecraft.nbt.ListTag list = data.getList("SnifferItems", net.minecraft.nbt.Tag.TAG_COMPOUND);
            for (int i = 0; i < list.size(); i++) {
                net.minecraft.nbt.CompoundTag tag = list.getCompound(i);
                // & 255 reads the byte as unsigned; entries outside 0-24 are skipped.
                int slot = tag.getByte("Slot") & 255;
                if (slot >= 0 && slot < 25) {
                    ItemStack stack = ItemStack.parseOptional(access, tag);
                    // Saved slot numbers count from 0, so they are shifted past the two equipment
                    // slots.
                    container.setItem(slot + 2, stack);
                }
            }
        }

        // Persistence Listener (Save on Change)
        container.addListener(c -> {
            // Save Equipment
            sniffer.setItemSlot(EquipmentSlot.HEAD, c.getItem(0));
            // Every change writes both equipment slots back, even when only storage changed.
            sniffer.setItemSlot(EquipmentSlot.CHEST, c.getItem(1));

            // Sync Carpet Visual
            if (c.getItem(1).getItem() instanceof net.minecraft.world.item.BlockItem bi && (bi.getBlock() instanceof net.minecraft.world.level.block.WoolCarpetBlock carpet)) {
                // Stores the dye colour's name for the carpet in slot 1; with no carpet the key is
                // removed.
                sniffer.getPersistentData().putString("CarpetColor", carpet.getColor().getName());
            } else {
                sniffer.getPersistentData().remove("CarpetColor");
            }

            // Save Storage (Slots 2-26)
            net.minecraft.nbt.ListTag items = new net.minecraft.nbt.ListTag();
            // The whole list is rebuilt on every change, and empty slots are left out.
            for (int i = 2; i < 27; i++) {
                ItemStack stack = c.getItem(i);
                if (!stack.isEmpty()) {
                    net.minecraft.nbt.Tag saved = stack.saveOptional(access);
                    if (saved instanceof net.minecraft.nbt.CompoundTag tag) {
                        // Saves the slot relative to storage (0-24), matching the load loop above.
                        tag.putByte("Slot", (byte)(i - 2));
                        items.add(tag);
                    }
                }
            }
            // Replaces the previous list completely.
            sniffer.getPersistentData().put("SnifferItems", items);
        });

        // Check equipment
        boolean hasChest = sniffer.getItemBySlot(EquipmentSlot.LEGS).is(net.minecraft.world.item.Items.CHEST);
        
        // 1. SADDLE SLOT (8, 18)
        addSlot(new Slot(container, 0, 8, 18) {
            @Override
            public boolean mayPlace(ItemStack stack) { return stack.is(net.minecraft.world.item.Items.SADDLE); }
            @Override
            public int getMaxStackSize() { return 1; }
        });

        // 2. CARPET SLOT (8, 36)
        addSlot(new Slot(container, 1, 8, 36) { // Index 1 maps to container index 1 (Carpet)
            @Override
            public boolean mayPlace(ItemStack stack) { 
                // Any wool carpet fits, one at a time.
                return stack.getItem() instanceof net.minecraft.world.item.BlockItem bi && bi.getBlock() instanceof net.minecraft.world.level.block.WoolCarpetBlock; 
            }
            @Override
            public int getMaxStackSize() { return 1; }
        });

        // 3. INVENTORY GRID (80, 18)
        for (int i = 0; i < 5; ++i) {
            for (int j = 0; j < 5; ++j) {
                // Example: row i=1, column j=3 is container index 10, drawn at x=134, y=36.
                // isActive reads hasChest as it was when the menu was built, so adding or removing
                // the chest does not change the grid while the menu is open.
                this.addSlot(new Slot(container, 2 + i * 5 + j, 80 + j * 18, 18 + i * 18) {
                    @Override
                    public boolean isActive() { return hasChest; }
                });
            }
        }

        // 4. PLAYER INVENTORY (122) AND HOTBAR (180)
        for (int i = 0; i < 3; ++i)
            for (int j = 0; j < 9; ++j)
                addSlot(new Slot(playerInv, j + i * 9 + 9, 8 + j * 18, 122 + i * 18));
        // Hotbar uses inventory indices 0-8 and the main inventory rows use 9-35.
        for (int i = 0; i < 9; ++i)
            addSlot(new Slot(playerInv, i, 8 + i * 18, 180));
    }

    @Override
    public net.minecraft.world.item.ItemStack quickMoveStack(net.minecraft.world.entity.player.Player player, int index) {
        // Returning EMPTY makes shift-click moves do nothing in this menu.
        return net.minecraft.world.item.ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(net.minecraft.world.entity.player.Player player) {
        // The menu closes once the Sniffer dies or the player is 8 or more blocks away.
        return sniffer.isAlive() && sniffer.distanceTo(player) < 8.0F;
    }
}
