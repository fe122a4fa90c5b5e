// Stand-in for Minecraft's WoolCarpetBlock (host): a wool carpet of one dye colour.
package net.minecraft.world.level.block;

import net.minecraft.world.item.DyeColor;

public class WoolCarpetBlock extends Block {
    private final DyeColor color;

    public WoolCarpetBlock(DyeColor color) { this.color = color; }

    public DyeColor getColor() { return color; }
}
