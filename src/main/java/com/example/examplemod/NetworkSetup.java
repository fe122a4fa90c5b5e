/*
 * Registers the mod's four custom payloads on the mod bus under protocol version "1". Two go from
 * client to server, to open the sniffer menu and to cycle the range mode. The other two go from
 * server to client, to sync the sniffer's target and variant. Each handler only forwards to the
 * payload's own handle method.
 */
package com.example.examplemod;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "snifferoverhaul", bus = EventBusSubscriber.Bus.MOD)
public class NetworkSetup {
    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // Client and server must register the same version string for these payloads to be
        // accepted.
        final PayloadRegistrar registrar = event.registrar("1");
        
        // playToServer accepts the payload only when the client sends it.
        registrar.playToServer(OpenSnifferMenuPacket.TYPE, OpenSnifferMenuPacket.CODEC, 
            (payload, context) -> payload.handle(context));

        registrar.playToServer(ChangeRangePacket.TYPE, ChangeRangePacket.CODEC, 
            (payload, context) -> payload.handle(context));
            
        // Sync Target to Client for Radar
        registrar.playToClient(SyncSnifferTargetPacket.TYPE, SyncSnifferTargetPacket.CODEC, 
            (payload, context) -> payload.handle(context));

        // playToClient accepts the payload only when the server sends it.
        registrar.playToClient(SyncSnifferVariantPacket.TYPE, SyncSnifferVariantPacket.CODEC, 
            (payload, context) -> payload.handle(context));    }
}
