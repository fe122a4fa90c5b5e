// Stand-in for Minecraft's SnifferRenderer (host renderer): the vanilla sniffer renderer and its texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.SnifferModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.sniffer.Sniffer;

public class SnifferRenderer extends LivingEntityRenderer<Sniffer, SnifferModel<Sniffer>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/entity/sniffer/sniffer.png");

    public SnifferRenderer(EntityRendererProvider.Context context) {
        super(new SnifferModel<>(context.bakeLayer(SnifferModel.LAYER_LOCATION)));
    }

    @Override
    public ResourceLocation getTextureLocation(Sniffer sniffer) { return TEXTURE; }
}
