// Stand-in for Minecraft's CubeListBuilder (host): the cubes of a model part, each at its texture offset.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    final List<ModelPart.Cube> cubes = new ArrayList<>();

    private int texU;
    private int texV;
    private boolean mirror;

    public static CubeListBuilder create() { return new CubeListBuilder(); }

    public CubeListBuilder texOffs(int u, int v) {
        texU = u;
        texV = v;
        return this;
    }

    public CubeListBuilder mirror() { return mirror(true); }

    public CubeListBuilder mirror(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        // Keeps one grow for all three axes, unlike the game, where a CubeDeformation can grow
        // each axis differently.
        cubes.add(new ModelPart.Cube(texU, texV, x, y, z, width, height, depth, deformation.grow(), mirror));
        return this;
    }
}
