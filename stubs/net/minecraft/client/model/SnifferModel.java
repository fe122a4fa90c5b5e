// Stand-in for Minecraft's SnifferModel (host renderer): a plain model whose root holds "bone", which holds "body".
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.sniffer.Sniffer;

public class SnifferModel<T extends Sniffer> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("sniffer"), "main");

    private final ModelPart root;

    public SnifferModel(ModelPart root) { this.root = root; }

    /** A body box of the sniffer's size (1.9 by 1.75 blocks) and a head in front of it. */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        CubeDeformation none = new CubeDeformation(0.0F);
        // Only bone, body and head are built, unlike the game's model, which also has six legs.
        mesh.getRoot().addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 5.0F, 0.0F))
                .addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-15.0F, -14.0F, -20.0F, 30.0F, 28.0F, 40.0F, none), PartPose.ZERO)
                .addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 70).addBox(-6.0F, -6.0F, -12.0F, 12.0F, 12.0F, 12.0F, none), PartPose.offset(0.0F, 4.0F, -20.0F));
        return LayerDefinition.create(mesh, 192, 192);
    }

    public ModelPart root() { return root; }

    /**
     * Empty here, unlike the game, where it plays the sniffer's walk, sniff and dig animations.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        root.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
