// Stand-in for Minecraft's PathNavigation (host): where a mob is walking to, if anywhere.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;

public class PathNavigation {
    public BlockPos destination;

    public void stop() { destination = null; }
}
