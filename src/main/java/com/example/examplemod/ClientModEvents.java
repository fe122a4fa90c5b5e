package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "snifferoverhaul", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ClientModEvents {
    
    // 1. Register the equipment model layer
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // This definition must be registered under LAYER_LOCATION before CustomSnifferRenderer
        // bakes it in its constructor.
        event.registerLayerDefinition(SnifferEquipmentModel.LAYER_LOCATION, SnifferEquipmentModel::createBodyLayer);
    }

    // 2. Register the Custom Renderer for Textures
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Replaces the renderer for every vanilla sniffer, not only for equipped ones.
        event.registerEntityRenderer(EntityType.SNIFFER, CustomSnifferRenderer::new);
    }

    // 3. Register the Client-side GUI Screen for the sniffer menu
    @SubscribeEvent
    public static void registerScreens(net.neoforged.neoforge.client.event.RegisterMenuScreensEvent event) {
        // Links SNIFFER_MENU to SnifferScreen on the client.
        event.register(com.example.examplemod.MenuInit.SNIFFER_MENU.get(), 
            (menu, inv, title) -> new com.example.examplemod.SnifferScreen(menu, inv, title));
    }
}
