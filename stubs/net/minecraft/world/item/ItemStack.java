// Stand-in for Minecraft's ItemStack (host): an item with a count and damage, saved as id, count and damage.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }

    public boolean is(Item other) { return getItem() == other; }

    public int getCount() { return count; }

    public void shrink(int amount) { count -= amount; }

    public int getDamageValue() { return damage; }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    /** Adds the damage; at the item's durability the stack is used up and onBreak is told. */
    public void hurtAndBreak(int amount, ServerLevel level, ServerPlayer player, Consumer<Item> onBreak) {
        Item damaged = getItem();
        if (damaged.getMaxDamage() > 0) {
            damage += amount;
            if (damage >= damaged.getMaxDamage()) {
                shrink(1);
                damage = 0;
                onBreak.accept(damaged);
            }
        }
    }

    /** An empty tag for an empty stack. */
    public Tag saveOptional(RegistryAccess registries) {
        CompoundTag tag = new CompoundTag();
        if (!isEmpty()) {
            tag.putString("id", registries.registryOrThrow(Registries.ITEM).getKey(item).toString());
            tag.putInt("count", count);
            tag.putInt("damage", damage);
        }
        return tag;
    }

    /** EMPTY when the tag names no registered item. */
    public static ItemStack parseOptional(RegistryAccess registries, CompoundTag tag) {
        Item item = registries.registryOrThrow(Registries.ITEM).get(ResourceLocation.parse(tag.getString("id")));
        if (item == null) return EMPTY;
        ItemStack stack = new ItemStack(item, tag.getInt("count"));
        stack.damage = tag.getInt("damage");
        return stack;
    }
}
