// Stand-in for Minecraft's ModelPart (host renderer): a named part with its pose, cubes and children.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class ModelPart {
    public final String name;
    public final PartPose pose;
    public final List<Cube> cubes;

    private final Map<String, ModelPart> children;

    public ModelPart(String name, PartPose pose, List<Cube> cubes, Map<String, ModelPart> children) {
        this.name = name;
        this.pose = pose;
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public boolean hasChild(String name) { return children.containsKey(name); }

    /** The pose stack keeps no matrices, as nothing here is rasterised. */
    public void translateAndRotate(PoseStack poseStack) {
    }

    /** Records this part in the buffer when it has cubes, then draws its children. */
    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        poseStack.pushPose();
        translateAndRotate(poseStack);
        if (!cubes.isEmpty()) buffer.parts.add(name);
        children.values().forEach(child -> child.render(poseStack, buffer, packedLight, packedOverlay, color));
        poseStack.popPose();
    }

    public record Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth, float grow, boolean mirror) {
    }
}
