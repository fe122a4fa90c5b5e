// Stand-in for Minecraft's GuiGraphics (host renderer): records each draw call as a line in calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> calls = new ArrayList<>();
    public final List<ResourceLocation> missing = new ArrayList<>();

    private final int width;
    private final int height;

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A texture of a mod's namespace is looked up on the classpath; the vanilla ones are the game's own. */
    public static boolean isMissing(ResourceLocation texture) {
        return !texture.namespace().equals("minecraft")
                && GuiGraphics.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null;
    }

    public int guiWidth() { return width; }

    public int guiHeight() { return height; }

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blit(texture, x, y, u, v, width, height, 256, 256);
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        if (isMissing(texture)) missing.add(texture);
        calls.add("blit " + texture + " " + x + " " + y + " " + width + " " + height);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d %d %d %d %08x", x1, y1, x2, y2, color));
    }
}
