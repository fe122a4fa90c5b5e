/*
 * Render layer added to the sniffer renderer that draws equipment from a separate model depending
 * on the sniffer's equipment slots. A saddle is read from HEAD, a chest from LEGS and a wool
 * carpet from CHEST. Before drawing, it applies the parent model's root, bone and body transforms,
 * so the equipment follows the animated body. Saddle and chests share one texture, and the carpet
 * uses a texture chosen by its colour.
 */
package com.example.examplemod;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.SnifferModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.WoolCarpetBlock;

public class SnifferEquipmentLayer extends RenderLayer<Sniffer, SnifferModel<Sniffer>> {
    /**
     * Holds only the equipment parts baked from SnifferEquipmentModel.LAYER_LOCATION, and this
     * layer renders those parts one by one.
     */
    private final SnifferEquipmentModel<Sniffer> model;
    private static final ResourceLocation EQUIPMENT_TEXTURE = ResourceLocation.fromNamespaceAndPath("snifferoverhaul", "textures/entity/sniffer_equipment.png");

    public SnifferEquipmentLayer(RenderLayerParent<Sniffer, SnifferModel<Sniffer>> parent, SnifferEquipmentModel<Sniffer> model) {
        super(parent);
        this.model = model;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, Sniffer sniffer, 
                       float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        
        // 1. Strict checks for each equipment type
        boolean hasSaddle = sniffer.getItemBySlot(EquipmentSlot.HEAD).is(Items.SADDLE);
        // The slots are reused as storage: LEGS holds the chest and CHEST holds the carpet.
        boolean hasChest = sniffer.getItemBySlot(EquipmentSlot.LEGS).is(Items.CHEST);
        ItemStack carpetStack = sniffer.getItemBySlot(EquipmentSlot.CHEST);
        // Only block items whose block is a WoolCarpetBlock count, which also makes the casts
        // further down valid.
        boolean hasCarpet = carpetStack.getItem() instanceof BlockItem bi && bi.getBlock() instanceof WoolCarpetBlock;

        // Exit if nothing is equipped at all
        if (!hasSaddle && !hasChest && !hasCarpet) return;

        // Every path after this point reaches popPose, so the parent's pose stack is left as it
        // was found.
        poseStack.pushPose();

        // 2. Align with the parent model's part hierarchy
        ModelPart root = this.getParentModel().root();
        
        // First level: 'root' part
        root.translateAndRotate(poseStack);
        
        // Second level: 'bone' part
        if (root.hasChild("bone")) {
            ModelPart bone = root.getChild("bone");
            // Applying each parent part's transform in order, root then bone then body, puts the
            // equipment where the animated body currently is. Without this, it would stay still
            // while the body moves.
            bone.translateAndRotate(poseStack);
            
            // Third level: 'body' part (inside the bone)
            if (bone.hasChild("body")) {
                ModelPart body = bone.getChild("body");
                body.translateAndRotate(poseStack);
            }
        } else if (root.hasChild("body")) {
            // Fallback when there is no 'bone' part
            root.getChild("body").translateAndRotate(poseStack);
        }

        // 3. RENDER SADDLE & CHEST (using custom sniffer_equipment texture)
        if (hasSaddle || hasChest) {
            // The saddle and chest draw from the same buffer because they share EQUIPMENT_TEXTURE.
            VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(EQUIPMENT_TEXTURE));
            
            if (hasSaddle) {
                // Opaque white (0xFFFFFFFF) leaves the texture colours unchanged.
                this.model.saddle.render(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
            }
            
            if (hasChest) {
                // Both chest parts are drawn together, one on each side.
                this.model.left_chest.render(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
                this.model.right_chest.render(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
            }
        }

        // 4. RENDER CARPET (using the sniffer_carpet_<color>.png texture)
        if (hasCarpet) {
            // The dye colour name selects the texture, for example a red carpet gives "red" and so
            // sniffer_carpet_red.png.
            String color = ((WoolCarpetBlock) ((BlockItem) carpetStack.getItem()).getBlock()).getColor().getName();
            ResourceLocation carpetTexture = ResourceLocation.fromNamespaceAndPath("snifferoverhaul", "textures/entity/sniffer_carpet_" + color + ".png");
            
            // The carpet gets its own buffer because its texture differs from the saddle and chest
            // texture.
            VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(carpetTexture));
            this.model.carpet.render(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
        }

        poseStack.popPose();
    }
}
