/*
 * Client-only game-bus handlers for a player riding a sniffer. When the inventory screen is about
 * to open, the handler cancels it and asks the server to open the sniffer menu instead. Each GUI
 * frame, if the player holds a sniffer stick, a horizontal bar is drawn with a dot showing the
 * bearing to a target. With the ancient city stick, the target is the nearest other player within
 * 150 blocks. Otherwise it is the X/Z target stored in the sniffer's persistent data.
 */
package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Dist.CLIENT keeps these handlers off a dedicated server, and with no bus given they listen on
 * the game event bus.
 */
@EventBusSubscriber(modid = "snifferoverhaul", value = Dist.CLIENT)
public class ClientForgeEvents {

    /**
     * The bar background is drawn 30×11 with the whole texture mapped, so the image is expected at
     * that size.
     */
    private static final ResourceLocation RADAR_BG = 
        ResourceLocation.fromNamespaceAndPath("snifferoverhaul", "textures/gui/sniffer_search_tab.png");
    
    /**
     * The dot textures are picked by target distance further down: far above 1000 blocks, mid
     * above 200, close otherwise.
     */
    private static final ResourceLocation DOT_FAR = 
        ResourceLocation.fromNamespaceAndPath("snifferoverhaul", "textures/gui/sniffer_search_far.png");
        
    private static final ResourceLocation DOT_MID = 
        ResourceLocation.fromNamespaceAndPath("snifferoverhaul", "textures/gui/sniffer_search_mid.png");
        
    private static final ResourceLocation DOT_CLOSE = 
        ResourceLocation.fromNamespaceAndPath("snifferoverhaul", "textures/gui/sniffer_search_close.png");

    @SubscribeEvent
    public static void onScreenOpen(ScreenEvent.Opening event) {
        if (event.getScreen() instanceof InventoryScreen) {
            Minecraft mc = Minecraft.getInstance();
            if (mc.player != null && mc.player.getVehicle() instanceof Sniffer) {
                // Cancelling stops the vanilla inventory from opening, and the server replies by
                // opening the sniffer menu.
                event.setCanceled(true);
                PacketDistributor.sendToServer(new OpenSnifferMenuPacket());
            }
        }
    }

    @SubscribeEvent
    public static void onRenderRadar(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        
        // The instanceof pattern both checks that the player is riding a sniffer and binds it as
        // sniffer for the target lookup.
        if (mc.player == null || mc.level == null || !(mc.player.getVehicle() instanceof Sniffer sniffer)) return;

        // CHECK HELD ITEMS
        Item mainHand = mc.player.getMainHandItem().getItem();
        Item offHand = mc.player.getOffhandItem().getItem();
        // Any SnifferStickItem in either hand turns the radar on.
        boolean isHoldingStick = (mainHand instanceof SnifferStickItem || offHand instanceof SnifferStickItem);

        if (!isHoldingStick) return;

        // This compares against the registered item itself, and that stick switches the radar from
        // the stored target to player tracking.
        boolean isHoldingPlayerTracker = 
            (mainHand == SnifferSticks.ANCIENT_CITY_STICK.get() || offHand == SnifferSticks.ANCIENT_CITY_STICK.get());

        double dx = 0, dz = 0;
        boolean shouldDraw = false;
        double distance = 0;

        if (isHoldingPlayerTracker) {
            Player nearestPlayer = null;
            // Starting at 150 means only players strictly closer than 150 blocks can be picked;
            // distanceTo measures full 3D distance.
            double minDistance = 150.0;
            
            for (Player other : mc.level.players()) {
                // The local player is in the level's player list and must be skipped, or it would
                // always be nearest at distance 0.
                if (other == mc.player) continue;
                double dist = mc.player.distanceTo(other);
                if (dist < minDistance) {
                    minDistance = dist;
                    nearestPlayer = other;
                }
            }

            if (nearestPlayer != null) {
                dx = nearestPlayer.getX() - mc.player.getX();
                dz = nearestPlayer.getZ() - mc.player.getZ();
                // For the tracker, the distance is not used afterwards, because this mode always
                // draws the close dot.
                distance = minDistance;
                shouldDraw = true;
            }

        } else {
            // getBoolean returns false for a missing key, so a sniffer with no stored data draws
            // nothing.
            boolean hasTarget = sniffer.getPersistentData().getBoolean("HasTarget");
            boolean isManual = sniffer.getPersistentData().getBoolean("IsManualMode");
            
            // Manual mode hides the radar even when a target is stored.
            if (hasTarget && !isManual) {
                int targetX = sniffer.getPersistentData().getInt("TargetX");
                int targetZ = sniffer.getPersistentData().getInt("TargetZ");
                // The offset is measured from the sniffer, not the player, and only horizontally.
                dx = targetX - sniffer.getX();
                dz = targetZ - sniffer.getZ();
                distance = Math.sqrt(dx * dx + dz * dz);
                shouldDraw = true;
            }
        }

        if (shouldDraw) {
            // This turns the direction vector into Minecraft yaw, where 0 faces +Z. For example, a
            // target due south (dx 0, dz 10) gives atan2 = 90°, and 90 − 90 = 0.
            float idealYaw = (float) (Mth.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
            float playerYaw = mc.player.getYHeadRot();
            // The difference is wrapped to −180..180, and a negative value means the target is to
            // the player's left. For example, facing south (yaw 0) with the target east (yaw −90)
            // gives −90.
            float angleDiff = Mth.wrapDegrees(idealYaw - playerYaw);

            int screenWidth = event.getGuiGraphics().guiWidth();
            int screenHeight = event.getGuiGraphics().guiHeight();

            int barW = 30;      
            int barH = 11;     
            // The bar is centred horizontally and sits 55 px above the bottom of the GUI.
            int barX = (screenWidth - barW) / 2;
            int barY = screenHeight - 55; 

            ResourceLocation dotTexture;
            
            // For example, a stored target 500 blocks away is over 200 but not over 1000, so it
            // gets DOT_MID.
            if (isHoldingPlayerTracker) { dotTexture = DOT_CLOSE; } 
            else if (distance > 1000) { dotTexture = DOT_FAR; } 
            else if (distance > 200) { dotTexture = DOT_MID; } 
            else { dotTexture = DOT_CLOSE; }

            int dotSize = 9;

            // Map the angle -90 (left) to 90 (right) onto a 0.0 to 1.0 scale
            float clampedAngle = Mth.clamp(angleDiff, -90.0F, 90.0F);
            // Targets more than 90° off, including those behind, pin the dot to one edge. For
            // example, angleDiff 45 gives progress 0.75, so dotOffsetX = 1 + (int)(0.75 × 19) =
            // 15.
            float progress = (clampedAngle + 90.0F) / 180.0F;
            
            // Position the dot within the empty space (width 30 - dot 9 = 21px)
            // minus 2 for the 1px padding on both sides
            int dotOffsetX = 1 + (int)(progress * (barW - dotSize - 2));
            // A 9 px dot in an 11 px bar leaves 1 px above and below.
            int dotOffsetY = 1; // Center vertically

            // The background is drawn before the dot so the dot appears on top. Passing the draw
            // size as the texture size maps each whole image 1:1.
            event.getGuiGraphics().blit(RADAR_BG, barX, barY, 0.0F, 0.0F, barW, barH, barW, barH);
            event.getGuiGraphics().blit(dotTexture, barX + dotOffsetX, barY + dotOffsetY, 0.0F, 0.0F, dotSize, dotSize, dotSize, dotSize);
        }
    }}
