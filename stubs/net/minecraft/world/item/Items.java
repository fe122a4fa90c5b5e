// Stand-in for Minecraft's Items (host): the vanilla items the mod names and the wool carpets, as minecraft:<field name>.
package net.minecraft.world.item;

import java.lang.reflect.Field;
import java.util.Locale;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.WoolCarpetBlock;

public class Items {
    public static final Item AIR = item();
    /**
     * Items of blocks, such as CHEST, SOUL_SAND, DIRT and ACACIA_LEAVES, are plain Items here, so
     * only the carpets are BlockItems, while in Minecraft each of these is a BlockItem of its
     * block.
     */
    public static final Item PITCHER_POD = item(), PITCHER_PLANT = item(), SADDLE = item(), CHEST = item();
    public static final Item SOUL_SAND = item(), SANDSTONE = item(), IRON_INGOT = item(), MOSSY_COBBLESTONE = item(),
            TERRACOTTA = item(), BAMBOO = item(), BIRCH_LOG = item(), PINK_PETALS = item(), DARK_OAK_LOG = item(),
            GRAVEL = item(), SAND = item(), RED_TULIP = item(), ICE = item(), MELON_SLICE = item(), MUD = item(),
            BROWN_MUSHROOM = item(), DIRT = item(), ACACIA_LOG = item(), SNOWBALL = item(), VINE = item(), SEA_PICKLE = item();
    public static final Item ACACIA_LEAVES = item(), ECHO_SHARD = item(), POPPED_CHORUS_FRUIT = item(), COCOA_BEANS = item(),
            MYCELIUM = item(), CRIMSON_ROOTS = item(), MANGROVE_PROPAGULE = item();
    public static final Item WHITE_CARPET = carpet(DyeColor.WHITE), ORANGE_CARPET = carpet(DyeColor.ORANGE),
            MAGENTA_CARPET = carpet(DyeColor.MAGENTA), LIGHT_BLUE_CARPET = carpet(DyeColor.LIGHT_BLUE),
            YELLOW_CARPET = carpet(DyeColor.YELLOW), LIME_CARPET = carpet(DyeColor.LIME), PINK_CARPET = carpet(DyeColor.PINK),
            GRAY_CARPET = carpet(DyeColor.GRAY), LIGHT_GRAY_CARPET = carpet(DyeColor.LIGHT_GRAY), CYAN_CARPET = carpet(DyeColor.CYAN),
            PURPLE_CARPET = carpet(DyeColor.PURPLE), BLUE_CARPET = carpet(DyeColor.BLUE), BROWN_CARPET = carpet(DyeColor.BROWN),
            GREEN_CARPET = carpet(DyeColor.GREEN), RED_CARPET = carpet(DyeColor.RED), BLACK_CARPET = carpet(DyeColor.BLACK);

    static {
        Registry<Item> registry = RegistryAccess.BUILTIN.registryOrThrow(Registries.ITEM);
        for (Field field : Items.class.getFields()) {
            try {
                registry.register(ResourceLocation.withDefaultNamespace(field.getName().toLowerCase(Locale.ROOT)), (Item) field.get(null));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Item item() { return new Item(new Item.Properties()); }

    private static Item carpet(DyeColor color) { return new BlockItem(new WoolCarpetBlock(color), new Item.Properties()); }
}
