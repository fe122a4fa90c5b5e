// Stand-in for Minecraft's Tag (host): a compound or list value of saved data.
package net.minecraft.nbt;

public interface Tag {
    int TAG_COMPOUND = 10;
}
