// Stand-in for Minecraft's OverlayTexture (host renderer): the packed overlay of an entity that is not hurt.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int NO_OVERLAY = 10 << 16;
}
