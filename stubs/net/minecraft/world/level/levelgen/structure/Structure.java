// Stand-in for Minecraft's Structure (host): a structure; searches go by its key.
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
