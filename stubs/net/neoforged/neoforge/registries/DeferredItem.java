// Stand-in for NeoForge's DeferredItem (host): a DeferredHolder of the item registry.
package net.neoforged.neoforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> {
    public DeferredItem(ResourceLocation id) { super(Registries.ITEM, id); }
}
