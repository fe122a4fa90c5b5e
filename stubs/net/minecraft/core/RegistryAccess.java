// Stand-in for Minecraft's RegistryAccess (host): the game's registries, shared by both sides.
package net.minecraft.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.Structure;

public class RegistryAccess {
    public static final RegistryAccess BUILTIN = new RegistryAccess();

    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    private RegistryAccess() {
        // Only the item, menu and structure registries exist here, so asking for biomes or
        // creative tabs throws, unlike the game.
        for (ResourceKey<?> key : List.of(Registries.ITEM, Registries.MENU, Registries.STRUCTURE)) {
            registries.put(key, new Registry<>());
        }
        Registry<Structure> structures = registryOrThrow(Registries.STRUCTURE);
        for (String name : ("ancient_city bastion_remnant buried_treasure desert_pyramid end_city fortress igloo jungle_pyramid"
                + " mansion mineshaft monument pillager_outpost ruined_portal shipwreck stronghold swamp_hut trail_ruins"
                + " trial_chambers village_plains").split(" ")) {
            structures.register(ResourceLocation.withDefaultNamespace(name), new Structure());
        }
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<?> registry = registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key.location());
        return (Registry<E>) registry;
    }
}
