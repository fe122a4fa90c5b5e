/*
 * Defines the server-side config spec with two integer search radii grouped under one section. The
 * spec and both values are built once in the static initializer, and register must be called with
 * the mod container for the file to be created and loaded.
 */
package com.example.examplemod;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    public static final ModConfigSpec SERVER_SPEC;
    public static final ModConfigSpec.IntValue MAX_STRUCTURE_RANGE;
    public static final ModConfigSpec.IntValue MAX_BIOME_RANGE;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // push and pop wrap both entries in one named section of the config file.
        builder.push("Sniffer Search Settings");

        // Defaults to 100 and is limited to 10..500, and the spec treats values outside that range
        // as invalid.
        MAX_STRUCTURE_RANGE = builder
                .comment("Maximum search radius for structures (in chunks). Vanilla default is usually 100.")
                .defineInRange("maxStructureRange", 100, 10, 500);

        // Defaults to 6400 and is limited to 100..20000.
        MAX_BIOME_RANGE = builder
                .comment("Maximum search radius for biomes (in blocks). Vanilla default is usually 6400.")
                .defineInRange("maxBiomeRange", 6400, 100, 20000);

        builder.pop();

        SERVER_SPEC = builder.build();
    }

    public static void register(ModContainer modContainer) {
        // As a SERVER config it is kept per world rather than per client install.
        modContainer.registerConfig(net.neoforged.fml.config.ModConfig.Type.SERVER, SERVER_SPEC);
    }
}
