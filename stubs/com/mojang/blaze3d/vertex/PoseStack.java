// Stand-in for Blaze3D's PoseStack (host renderer): only its depth is kept, as nothing is rasterised.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    private int depth;

    public void pushPose() { depth++; }

    public void popPose() {
        if (depth == 0) throw new IllegalStateException("PoseStack popped past its base");
        depth--;
    }

    /** True when only the base pose is left. */
    public boolean clear() { return depth == 0; }
}
