/*
 * Draws the sniffer's menu screen. The background is cut from the vanilla 54-slot chest texture
 * and covered with a gray panel and a black box for the sniffer's model. It adds two equipment
 * slot frames, a 5x5 storage grid shown only while the sniffer wears a chest in its legs slot, and
 * the live model itself. A 16x16 button sends a ChangeRangePacket to the server on each press. The
 * grid check reads the sniffer through the menu every frame.
 */
package com.example.examplemod;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;

public class SnifferScreen extends AbstractContainerScreen<SnifferMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/gui/container/generic_54.png");
    private static final ResourceLocation BUTTON_TEXTURE = ResourceLocation.fromNamespaceAndPath(SnifferOverhaul.MODID, "textures/gui/sniffer_button.png");

    public SnifferScreen(SnifferMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        this.imageWidth = 176;
        this.imageHeight = 204;
        // 204 - 94 puts the player inventory label 110 pixels below the top of the screen.
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    protected void init() {
        super.init();
        // Ajout du bouton sur la barre du bas
        int x = this.leftPos + 8;
        int y = this.topPos + 85;

        this.addRenderableWidget(new net.minecraft.client.gui.components.AbstractButton(x, y, 16, 16, Component.empty()) {
            @Override
            public void onPress() {
                // The client changes no state here; whatever the press does is decided by the
                // server's handler for this packet.
                PacketDistributor.sendToServer(new ChangeRangePacket());
            }

            @Override
            public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
                // Giving the texture size as 16x16 maps the whole image onto the 16x16 button.
                guiGraphics.blit(BUTTON_TEXTURE, getX(), getY(), 0.0F, 0.0F, this.width, this.height, 16, 16);
                if (this.isHoveredOrFocused()) {
                    // 0x40FFFFFF is white at alpha 64 of 255, a light veil over the icon while it
                    // is hovered or focused.
                    guiGraphics.fill(this.getX(), this.getY(), this.getX() + this.width, this.getY() + this.height, 0x40FFFFFF);
                }
            }
            
            @Override
            protected void updateWidgetNarration(net.minecraft.client.gui.narration.NarrationElementOutput output) {}
        });
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // Drawn after super.render so item tooltips appear above the slots and the button.
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Resets any tint left by earlier drawing so the background keeps its true colors.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;
        
        // 1. Entête (Haut)
        guiGraphics.blit(TEXTURE, x, y, 0, 0, this.imageWidth, 107);
        
        // 2. Inventaire (Bas)
        guiGraphics.blit(TEXTURE, x, y + 107, 0, 126, this.imageWidth, 96);

        // --- VISUAL OVERRIDES ---
        
        // A. Gray panel over the upper slot area
        int grayColor = 0xFFC6C6C6;
        // 162 is 9 columns of 18 and 90 is 5 rows of 18, so this covers the chest slots that the
        // header blit copied.
        guiGraphics.fill(x + 7, y + 17, x + 7 + 162, y + 17 + 90, grayColor);

        // B. Black background behind the rendered entity
        guiGraphics.fill(x + 26, y + 17, x + 26 + 51, y + 17 + 83, 0xFF000000);

        // C. Slot backgrounds for the two equipment slots
        guiGraphics.blit(TEXTURE, x + 7, y + 17, 7, 17, 18, 18);
        // Both frames copy the texture's first slot at 7,17; the second frame sits one slot (18
        // pixels) below the first.
        guiGraphics.blit(TEXTURE, x + 7, y + 35, 7, 17, 18, 18);

        // 5x5 storage grid, shown only when a chest is equipped in the legs slot
        boolean hasChest = this.menu.sniffer.getItemBySlot(EquipmentSlot.LEGS).is(Items.CHEST);
        if (hasChest) {
            for (int row = 0; row < 5; ++row) {
                for (int col = 0; col < 5; ++col) {
                    // For example, col 4 and row 4 give x+151 and y+89, so the grid spans x+79 to
                    // x+169, which ends at the gray panel's right edge.
                    guiGraphics.blit(TEXTURE, x + 79 + col * 18, y + 17 + row * 18, 7, 17, 18, 18);
                }
            }
        }

        // D. Entité 3D
        InventoryScreen.renderEntityInInventoryFollowsMouse(guiGraphics, x + 26, y + 17, x + 77, y + 100, 12, 0.05f, mouseX, mouseY, this.menu.sniffer);
    }
}
