package com.example.examplemod;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SnifferRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.sniffer.Sniffer;

/**
 * This custom renderer allows the mod to "hijack" the base Sniffer and 
 * render entirely different textures or equipment based on NBT data.
 */
public class CustomSnifferRenderer extends SnifferRenderer {

    public CustomSnifferRenderer(EntityRendererProvider.Context context) {
        // super must run first so the layer list exists before addLayer.
        super(context);
        
        // Register the Equipment Layer
        this.addLayer(new SnifferEquipmentLayer(this, 
            new SnifferEquipmentModel<>(context.bakeLayer(SnifferEquipmentModel.LAYER_LOCATION))));
    }

    /**
     * VariantTexture holds a file name under textures/entity/: "x" resolves to
     * snifferoverhaul:textures/entity/x.png. An empty value, which is also what a missing key
     * reads as, keeps the vanilla texture.
     */
    @Override
    public ResourceLocation getTextureLocation(Sniffer sniffer) {
        // Read the variant stored in the sniffer's persistent data
        String variant = sniffer.getPersistentData().getString("VariantTexture");

        if (variant != null && !variant.isEmpty()) {
            return ResourceLocation.fromNamespaceAndPath("snifferoverhaul", "textures/entity/" + variant + ".png");
        }

        return super.getTextureLocation(sniffer);
    }
}
