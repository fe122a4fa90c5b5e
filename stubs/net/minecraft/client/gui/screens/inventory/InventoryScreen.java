// Stand-in for Minecraft's InventoryScreen (host): the player's own inventory screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class InventoryScreen extends Screen {
    public InventoryScreen(Player player) { super(Component.literal("Inventory")); }

    public static void renderEntityInInventoryFollowsMouse(GuiGraphics guiGraphics, int x1, int y1, int x2, int y2, int scale, float yOffset, float mouseX, float mouseY, LivingEntity entity) {
        // Only records the call; the game draws the entity facing the mouse.
        guiGraphics.calls.add("entity " + entity.getId() + " " + x1 + " " + y1 + " " + x2 + " " + y2);
    }
}
