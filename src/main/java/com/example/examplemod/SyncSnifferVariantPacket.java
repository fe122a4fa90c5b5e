package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Carries a sniffer's VariantTexture to the client, where CustomSnifferRenderer reads it.
 */
public record SyncSnifferVariantPacket(int entityId, String variant) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SyncSnifferVariantPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(SnifferOverhaul.MODID, "sync_variant"));
    /**
     * Field order here is the wire order (INT, STRING_UTF8), and both sides must share it.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncSnifferVariantPacket> CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, SyncSnifferVariantPacket::entityId,
            ByteBufCodecs.STRING_UTF8, SyncSnifferVariantPacket::variant,
            SyncSnifferVariantPacket::new);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void handle(IPayloadContext context) {
        // Dropped when no world is loaded or the sniffer is not loaded on this client.
        context.enqueueWork(() -> {
            if (Minecraft.getInstance().level != null
                    && Minecraft.getInstance().level.getEntity(entityId) instanceof Sniffer sniffer) {
                sniffer.getPersistentData().putString("VariantTexture", variant);
            }
        });
    }
}
