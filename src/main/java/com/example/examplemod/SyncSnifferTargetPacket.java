/*
 * Carries a sniffer's target from the server to clients: the entity id, whether a target exists,
 * and its X and Z. The codec writes the four fields in order. handle copies them into the
 * client-side sniffer's persistent data under the same keys the server uses, so client code reads
 * them the same way.
 */
package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncSnifferTargetPacket(int entityId, boolean hasTarget, int targetX, int targetZ) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SyncSnifferTargetPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(SnifferOverhaul.MODID, "sync_target"));
    /**
     * The field order here sets the byte order on the wire and must match the constructor's
     * parameter order.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncSnifferTargetPacket> CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, SyncSnifferTargetPacket::entityId,
            ByteBufCodecs.BOOL, SyncSnifferTargetPacket::hasTarget,
            ByteBufCodecs.INT, SyncSnifferTargetPacket::targetX,
            ByteBufCodecs.INT, SyncSnifferTargetPacket::targetZ,
            SyncSnifferTargetPacket::new);

    @Override 
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() { 
        return TYPE; 
    }

    public void handle(IPayloadContext context) {
        // Runs the copy on the main client thread rather than the network thread, since it touches
        // the world.
        context.enqueueWork(() -> {
            // With no world loaded on the client, the packet is dropped.
            if (Minecraft.getInstance().level != null) {
                Entity entity = Minecraft.getInstance().level.getEntity(entityId);
                // If the id is not a loaded sniffer on this client, the packet is ignored.
                if (entity instanceof Sniffer sniffer) {
                    // PersistentData est accessible sur toutes les entités standards
                    sniffer.getPersistentData().putBoolean("HasTarget", hasTarget);
                    sniffer.getPersistentData().putInt("TargetX", targetX);
                    sniffer.getPersistentData().putInt("TargetZ", targetZ);
                }
            }
        });
    }
}
