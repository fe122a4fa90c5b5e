// Stand-in for Minecraft's ListTag (host): a list of saved values.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    /** The compound at that index, or an empty one when it is none. */
    public CompoundTag getCompound(int index) { return get(index) instanceof CompoundTag compound ? compound : new CompoundTag(); }
}
