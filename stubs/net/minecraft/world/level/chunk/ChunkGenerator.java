// Stand-in for Minecraft's ChunkGenerator (host): finds the structures placed on a level.
package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ChunkGenerator {
    /** The nearest placed structure of the set within radius chunks (16 blocks each). */
    public Pair<BlockPos, Holder<Structure>> findNearestMapStructure(ServerLevel level, HolderSet<Structure> structures, BlockPos origin, int radius, boolean skipKnownStructures) {
        return ServerLevel.nearest(level.structures, origin, radius * 16,
                key -> structures.holders().stream().filter(holder -> holder.is(key)).findFirst().orElse(null));
    }
}
