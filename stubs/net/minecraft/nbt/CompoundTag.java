// Stand-in for Minecraft's CompoundTag (host): saved values by key; a missing key reads as empty.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {

    private final Map<String, Object> values = new HashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }

    public void remove(String key) { values.remove(key); }

    public void put(String key, Tag tag) { values.put(key, tag); }

    public void putInt(String key, int value) { values.put(key, value); }

    public void putByte(String key, byte value) { values.put(key, value); }

    public void putBoolean(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    public void putString(String key, String value) { values.put(key, value); }

    public void putUUID(String key, UUID value) { values.put(key, value); }

    public int getInt(String key) { return values.get(key) instanceof Number number ? number.intValue() : 0; }

    public byte getByte(String key) { return values.get(key) instanceof Number number ? number.byteValue() : 0; }

    public boolean getBoolean(String key) { return getByte(key) != 0; }

    public String getString(String key) { return values.get(key) instanceof String text ? text : ""; }

    public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }

    public UUID getUUID(String key) { return (UUID) values.get(key); }

    /** The list under the key when its elements are of that type (10: compounds), else an empty list. */
    public ListTag getList(String key, int type) {
        // Only type 10 is honoured; any other type yields an empty list, unlike the game, which
        // returns lists of any matching element type.
        return values.get(key) instanceof ListTag list && type == TAG_COMPOUND && list.stream().allMatch(CompoundTag.class::isInstance)
                ? list : new ListTag();
    }
}
