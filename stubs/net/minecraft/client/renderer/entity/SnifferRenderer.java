// Stand-in for Minecraft's SnifferRenderer (host renderer): the vanilla sniffer model and texture, then each layer.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.SnifferModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.sniffer.Sniffer;

public class SnifferRenderer extends EntityRenderer<Sniffer> implements RenderLayerParent<Sniffer, SnifferModel<Sniffer>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/entity/sniffer/sniffer.png");

    private final SnifferModel<Sniffer> model;
    private final List<RenderLayer<Sniffer, SnifferModel<Sniffer>>> layers = new ArrayList<>();

    public SnifferRenderer(EntityRendererProvider.Context context) {
        model = new SnifferModel<>(context.bakeLayer(SnifferModel.LAYER_LOCATION));
    }

    @Override
    public SnifferModel<Sniffer> getModel() { return model; }

    protected boolean addLayer(RenderLayer<Sniffer, SnifferModel<Sniffer>> layer) { return layers.add(layer); }

    @Override
    public ResourceLocation getTextureLocation(Sniffer sniffer) { return TEXTURE; }

    @Override
    public void render(Sniffer sniffer, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        float ageInTicks = sniffer.tickCount + partialTick;
        // Limb swing, head yaw and pitch are zero here; the game takes them from the sniffer's
        // movement and look.
        model.setupAnim(sniffer, 0.0F, 0.0F, ageInTicks, 0.0F, 0.0F);
        // No hurt overlay here, unlike the game, which tints a hurt sniffer red.
        model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityCutoutNoCull(getTextureLocation(sniffer))), packedLight, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
        for (RenderLayer<Sniffer, SnifferModel<Sniffer>> layer : layers) {
            layer.render(poseStack, buffer, packedLight, sniffer, 0.0F, 0.0F, partialTick, ageInTicks, 0.0F, 0.0F);
        }
        poseStack.popPose();
    }
}
