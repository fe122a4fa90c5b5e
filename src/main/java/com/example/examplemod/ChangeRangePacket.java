/*
 * Empty client-to-server payload whose handler runs on the server thread. Each time it is handled,
 * it moves the sending player's sniffer range mode one step forward and shows the new mode in the
 * action bar. The mode is kept in the player's persistent data under SnifferRangeMode, so it
 * carries over between packets.
 */
package com.example.examplemod;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ChangeRangePacket() implements CustomPacketPayload {
    public static final Type<ChangeRangePacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("snifferoverhaul", "change_range"));
    /**
     * A unit codec writes no bytes, and decoding always produces a new empty instance.
     */
    public static final StreamCodec<FriendlyByteBuf, ChangeRangePacket> CODEC = StreamCodec.unit(new ChangeRangePacket());

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
    public void handle(IPayloadContext context) {
        // The work is deferred to the main game thread because the handler reads and writes player
        // data and sends a message.
        context.enqueueWork(() -> {
            // Only server players are handled, so a client-side context does nothing.
            if (context.player() instanceof ServerPlayer player) {
                // Get current settings, default to 0 (Normal)
                int currentMode = player.getPersistentData().getInt("SnifferRangeMode");
                // An out-of-range stored value is brought back into range, for example 7 gives (7
                // + 1) % 3 = 2.
                int newMode = (currentMode + 1) % 3; // Loop: 0 -> 1 -> 2 -> 0
                
                player.getPersistentData().putInt("SnifferRangeMode", newMode);
                
                // Formatting the message
                String modeName;
                int blocks;
                // In this handler the block counts are only shown in the message text.
                if (newMode == 0) { modeName = "Normal"; blocks = 1500; }
                else if (newMode == 1) { modeName = "Long"; blocks = 5000; }
                else { modeName = "Extreme"; blocks = 10000; }

                // Passing true puts the text in the action bar instead of chat, and the § codes
                // set the colours.
                player.displayClientMessage(Component.literal("§eSniffer Range: §a" + modeName + " §7(" + blocks + " blocks)"), true);
            }
        });
    }
}
