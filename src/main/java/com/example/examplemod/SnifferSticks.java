/*
 * Declares the sniffer stick items and the material tied to each one. Each static field calls one
 * of two helpers. The helper builds a minecraft-namespace structure or biome key, queues a
 * SnifferStickItem with 250 durability on ITEMS, and records the material-to-stick pair in
 * CRAFTING_MAP. The helpers run during class initialization in field order. The map is filled when
 * the class loads, but its DeferredItem values can only produce items once ITEMS has been
 * registered.
 */
package com.example.examplemod;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers all the sniffer stick items available in-game.
 * Each one is linked to a specific structure or biome, as well as a material
 * mapped to it in CRAFTING_MAP.
 */
public class SnifferSticks {
    /**
     * Static initializers run top to bottom, so ITEMS and CRAFTING_MAP must stay above the stick
     * fields or the helpers would find them null.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(SnifferOverhaul.MODID);
    /**
     * Keyed by material, so reusing a material would replace the earlier stick's entry. All 21
     * materials below are distinct.
     */
    public static final Map<Item, DeferredItem<Item>> CRAFTING_MAP = new HashMap<>();

    // Structure Sticks (Craftable) - Using Minecraft structures
    public static final DeferredItem<Item> ANCIENT_CITY_STICK = registerStructureStick("ancient_city_stick", Items.SOUL_SAND, "ancient_city");
    public static final DeferredItem<Item> DESERT_PYRAMID_STICK = registerStructureStick("desert_pyramid_stick", Items.SANDSTONE, "desert_pyramid");
    public static final DeferredItem<Item> MANSION_STICK = registerStructureStick("mansion_stick", Items.IRON_INGOT, "mansion");
    public static final DeferredItem<Item> JUNGLE_PYRAMID_STICK = registerStructureStick("jungle_pyramid_stick", Items.MOSSY_COBBLESTONE, "jungle_pyramid");

    // --- BIOME STICKS (CRAFTABLE) ---
    public static final DeferredItem<Item> BADLANDS_STICK = registerBiomeStick("badlands_stick", Items.TERRACOTTA, "badlands");
    public static final DeferredItem<Item> BAMBOO_JUNGLE_STICK = registerBiomeStick("bamboo_jungle_stick", Items.BAMBOO, "bamboo_jungle");
    public static final DeferredItem<Item> BIRCH_FOREST_STICK = registerBiomeStick("birch_forest_stick", Items.BIRCH_LOG, "birch_forest");
    public static final DeferredItem<Item> CHERRY_GROVE_STICK = registerBiomeStick("cherry_grove_stick", Items.PINK_PETALS, "cherry_grove");
    public static final DeferredItem<Item> DARK_FOREST_STICK = registerBiomeStick("dark_forest_stick", Items.DARK_OAK_LOG, "dark_forest");
    public static final DeferredItem<Item> DEEP_OCEAN_STICK = registerBiomeStick("deep_ocean_stick", Items.GRAVEL, "deep_ocean");
    public static final DeferredItem<Item> DESERT_STICK = registerBiomeStick("desert_stick", Items.SAND, "desert");
    public static final DeferredItem<Item> FLOWER_FOREST_STICK = registerBiomeStick("flower_forest_stick", Items.RED_TULIP, "flower_forest");
    public static final DeferredItem<Item> ICE_SPIKES_STICK = registerBiomeStick("ice_spikes_stick", Items.ICE, "ice_spikes");
    public static final DeferredItem<Item> JUNGLE_STICK = registerBiomeStick("jungle_stick", Items.MELON_SLICE, "jungle");
    public static final DeferredItem<Item> MANGROVE_SWAMP_STICK = registerBiomeStick("mangrove_swamp_stick", Items.MUD, "mangrove_swamp");
    public static final DeferredItem<Item> MUSHROOM_FIELDS_STICK = registerBiomeStick("mushroom_fields_stick", Items.BROWN_MUSHROOM, "mushroom_fields");
    public static final DeferredItem<Item> PLAINS_STICK = registerBiomeStick("plains_stick", Items.DIRT, "plains");
    public static final DeferredItem<Item> SAVANNA_STICK = registerBiomeStick("savanna_stick", Items.ACACIA_LOG, "savanna");
    public static final DeferredItem<Item> SNOWY_TAIGA_STICK = registerBiomeStick("snowy_taiga_stick", Items.SNOWBALL, "snowy_taiga");
    public static final DeferredItem<Item> SWAMP_STICK = registerBiomeStick("swamp_stick", Items.VINE, "swamp");
    public static final DeferredItem<Item> WARM_OCEAN_STICK = registerBiomeStick("warm_ocean_stick", Items.SEA_PICKLE, "warm_ocean");

    private static DeferredItem<Item> registerStructureStick(String name, Item material, String structureName) {
        // The namespace is fixed to minecraft, so only vanilla structures can be targeted through
        // this helper.
        ResourceKey<Structure> key = ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("minecraft", structureName));
        // The supplier runs later, when the register fires; the key captured here is passed on,
        // and the null biome marks this as a structure stick.
        DeferredItem<Item> reg = ITEMS.register(name, () -> new SnifferStickItem(new Item.Properties().durability(250), key, null));
        // This runs at class load, before the supplier, so the map holds the deferred handle
        // rather than the item.
        CRAFTING_MAP.put(material, reg);
        return reg;
    }

    private static DeferredItem<Item> registerBiomeStick(String name, Item material, String biomeName) {
        // The namespace is fixed to minecraft, so only vanilla biomes can be targeted through this
        // helper.
        ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("minecraft", biomeName));
        // Passing null as the structure makes SnifferStickItem fall through to the biome search.
        DeferredItem<Item> reg = ITEMS.register(name, () -> new SnifferStickItem(new Item.Properties().durability(250), null, key));
        CRAFTING_MAP.put(material, reg);
        return reg;
    }
}
