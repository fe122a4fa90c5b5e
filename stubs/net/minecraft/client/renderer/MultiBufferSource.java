// Stand-in for Minecraft's MultiBufferSource (host renderer): a recording buffer for each texture asked for.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class MultiBufferSource {
    public final Map<ResourceLocation, VertexConsumer> buffers = new LinkedHashMap<>();
    public final List<ResourceLocation> missing = new ArrayList<>();

    public VertexConsumer getBuffer(RenderType type) {
        // Keyed by texture alone; the game gives each render type its own buffer.
        return buffers.computeIfAbsent(type.texture(), texture -> {
            if (GuiGraphics.isMissing(texture)) missing.add(texture);
            return new VertexConsumer();
        });
    }
}
