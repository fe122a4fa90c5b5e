// Stand-in for Minecraft's ServerLevel (host): the server's world, with biome spots and structures.
package net.minecraft.server.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ServerLevel extends Level {
    public final Map<BlockPos, ResourceKey<Structure>> structures = new LinkedHashMap<>();

    private final Map<BlockPos, ResourceKey<Biome>> biomes = new LinkedHashMap<>();
    private final ServerChunkCache chunkSource = new ServerChunkCache();

    public ServerLevel() { super(false); }

    public void sendParticles(ParticleOptions type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        particles.merge(type.name(), count, Integer::sum);
    }

    public void setBiome(ResourceKey<Biome> biome, BlockPos pos) { biomes.put(pos, biome); }

    public void placeStructure(ResourceKey<Structure> structure, BlockPos pos) { structures.put(pos, structure); }

    public ServerChunkCache getChunkSource() { return chunkSource; }

    /** The nearest marked spot within radius blocks whose biome matches; every spot is checked, so the steps are not needed. */
    public Pair<BlockPos, Holder<Biome>> findClosestBiome3d(Predicate<Holder<Biome>> filter, BlockPos origin, int radius, int horizontalStep, int verticalStep) {
        return nearest(biomes, origin, radius, key -> {
            Holder<Biome> holder = new Holder.Reference<>(key, new Biome());
            return filter.test(holder) ? holder : null;
        });
    }

    /** The spot nearest to origin, at most reach blocks away along each horizontal axis, that match gives a holder for. */
    public static <K, T> Pair<BlockPos, Holder<T>> nearest(Map<BlockPos, K> spots, BlockPos origin, int reach, Function<K, Holder<T>> match) {
        Pair<BlockPos, Holder<T>> best = null;
        long bestDistance = Long.MAX_VALUE;
        for (Map.Entry<BlockPos, K> spot : spots.entrySet()) {
            long dx = spot.getKey().x() - origin.x();
            long dz = spot.getKey().z() - origin.z();
            Holder<T> holder = match.apply(spot.getValue());
            if (holder != null && Math.max(Math.abs(dx), Math.abs(dz)) <= reach && dx * dx + dz * dz < bestDistance) {
                best = new Pair<>(spot.getKey(), holder);
                bestDistance = dx * dx + dz * dz;
            }
        }
        return best;
    }
}
