// Stand-in for Minecraft's Block (host): a kind of block.
package net.minecraft.world.level.block;

public class Block {
}
