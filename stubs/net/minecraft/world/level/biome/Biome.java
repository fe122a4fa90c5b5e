// Stand-in for Minecraft's Biome (host): a biome; searches go by its key.
package net.minecraft.world.level.biome;

public class Biome {
}
