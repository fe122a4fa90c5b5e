/*
 * Empty client-to-server payload that asks the server to open the sniffer menu for the sender. On
 * the server thread it checks that the player is riding a sniffer. It then opens a SnifferMenu
 * tied to that sniffer and writes the sniffer's entity id into the open-menu extra data, which the
 * client reads back in MenuInit.
 */
package com.example.examplemod;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record OpenSnifferMenuPacket() implements CustomPacketPayload {
    public static final Type<OpenSnifferMenuPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("snifferoverhaul", "open_menu"));
    public static final StreamCodec<FriendlyByteBuf, OpenSnifferMenuPacket> CODEC = StreamCodec.unit(new OpenSnifferMenuPacket());

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
    public void handle(IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                // The server reads the vehicle itself, so nothing opens if the player dismounted
                // before the packet arrived.
                Entity vehicle = player.getVehicle();
                if (vehicle instanceof Sniffer sniffer) {
                    // The server-side menu gets the sniffer object directly. The buffer writer
                    // adds exactly one int, which must stay in step with the single readInt in the
                    // client factory.
                    player.openMenu(new SimpleMenuProvider(
                        (id, inv, p) -> new SnifferMenu(id, inv, sniffer),
                        Component.literal("Sniffer")
                    ), buf -> buf.writeInt(sniffer.getId()));
                }
            }
        });
    }
}
