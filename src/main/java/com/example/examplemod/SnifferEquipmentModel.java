/*
 * Equipment-only entity model with no cubes of its own on the body, holding carpet, saddle and two
 * chest parts as children. createBodyLayer defines the mesh on a 192×192 texture. The constructor
 * takes the baked parts by the same names, so the two must stay in agreement. Pose comes entirely
 * from the pose stack the layer prepares, because setupAnim does nothing.
 */
package com.example.examplemod;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class SnifferEquipmentModel<T extends Entity> extends EntityModel<T> {
    /**
     * ClientModEvents registers this location with createBodyLayer, and the equipment layer bakes
     * it.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("snifferoverhaul", "sniffer_equip"), "main");
    
    public final ModelPart body;
    public final ModelPart carpet;
    public final ModelPart saddle;
    public final ModelPart left_chest;
    public final ModelPart right_chest; 

    public SnifferEquipmentModel(ModelPart root) {
        // Each name must match one added in createBodyLayer, or the child lookup fails when the
        // model is built.
        this.body = root.getChild("body");
        this.carpet = body.getChild("carpet");
        this.saddle = body.getChild("saddle");
        this.left_chest = body.getChild("left_chest");
        this.right_chest = body.getChild("right_chest");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // body is an empty part offset 5 units down, and every equipment part's offset is relative
        // to it.
        var body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(0.0F, 5.0F, 0.0F));
        var carpet = body.addOrReplaceChild("carpet", CubeListBuilder.create(), PartPose.offset(0.0F, 19.0F, -0.6F));
        // The carpet box sits in a child part rotated −1.5708 rad (about −90°) around X. The 0.5
        // deformation grows the box by half a unit on each side so it sits just outside the
        // sniffer's surface.
        carpet.addOrReplaceChild("carpet_r1", CubeListBuilder.create().texOffs(98, 144).addBox(-13.5F, -14.5F, -10.0F, 27.0F, 28.0F, 20.0F, new CubeDeformation(0.5F)), PartPose.offsetAndRotation(0.0F, -23.2F, 0.0F, -1.5708F, 0.0F, 0.0F));
        body.addOrReplaceChild("saddle", CubeListBuilder.create().texOffs(0, 143).addBox(-14.5F, -35.0F, -10.0F, 29.0F, 27.0F, 20.0F, new CubeDeformation(0.5F)), PartPose.offset(0.0F, 20.6F, -0.6F));
        // Both chests use the same texture region at UV 161,0, placed 15.5 units to either side of
        // the centre.
        body.addOrReplaceChild("left_chest", CubeListBuilder.create().texOffs(161, 0).addBox(-2.0F, -6.0F, -5.5F, 4.0F, 12.0F, 11.0F, new CubeDeformation(0.5F)), PartPose.offset(15.5F, -5.3F, 13.4F));
        // mirror() flips this box's texture for the opposite side, and mirror(false) resets the
        // flag for any later boxes.
        body.addOrReplaceChild("right_chest", CubeListBuilder.create().texOffs(161, 0).mirror().addBox(-2.0F, -6.0F, -5.5F, 4.0F, 12.0F, 11.0F, new CubeDeformation(0.5F)).mirror(false), PartPose.offset(-15.5F, -5.3F, 13.4F));
        // The 192×192 size must match the real size of the equipment and carpet textures, or the
        // UVs land in the wrong place.
        return LayerDefinition.create(meshdefinition, 192, 192);
    }

    /**
     * Left empty, so parts keep their defined pose and follow the sniffer only through the layer's
     * pose-stack alignment.
     */
    @Override public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        // Drawing body draws all its children at once, whereas the layer draws only the parts that
        // match equipped items.
        body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }
}
