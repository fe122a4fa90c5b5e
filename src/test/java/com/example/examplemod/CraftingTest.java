/*
 * Checks that each registered sniffer stick ships its resources: a recipe whose ingredients are a
 * stick plus the mapped material and whose result is the stick, an item model file, and exactly
 * one English name. Files are read from the test classpath, and their fields are pulled out by a
 * regex rather than parsed as JSON, so the files must keep the `"key": "value"` spacing the
 * pattern expects.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;

class CraftingTest extends Play {
    /**
     * Fails with the path as the message when the resource is absent, so a missing file is
     * reported by name.
     */
    private static String read(String path) throws IOException {
        try (InputStream in = CraftingTest.class.getResourceAsStream(path)) {
            assertNotNull(in, path);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Returns every quoted value of the key in document order. For example, `"item":
     * "minecraft:stick"` followed by `"item": "minecraft:sand"` gives [minecraft:stick,
     * minecraft:sand].
     */
    private static List<String> values(String json, String key) {
        return Pattern.compile("\"" + key + "\": \"([^\"]+)\"").matcher(json).results().map(match -> match.group(1)).toList();
    }

    @Test
    void eachStickIsCraftedFromAStickAndItsMaterialAndHasAModelAndAName() throws IOException {
        // Twenty-one sticks, the same count the tools-tab check in LoadingTest expects.
        assertEquals(21, SnifferSticks.CRAFTING_MAP.size());
        for (Map.Entry<Item, DeferredItem<Item>> entry : SnifferSticks.CRAFTING_MAP.entrySet()) {
            String recipe = read("/data/snifferoverhaul/recipe/" + entry.getValue().getId().getPath() + ".json");
            String material = RegistryAccess.BUILTIN.registryOrThrow(Registries.ITEM).getKey(entry.getKey()).toString();
            // The list comparison is ordered, so the stick ingredient must come before the
            // material in the file.
            assertEquals(List.of("minecraft:stick", material), values(recipe, "item"));
            assertEquals(List.of(entry.getValue().getId().toString()), values(recipe, "id"));
        }
        String names = read("/assets/snifferoverhaul/lang/en_us.json");
        for (DeferredHolder<Item, ? extends Item> stick : SnifferSticks.ITEMS.getEntries()) {
            // The read only proves the model file exists; its content is not checked.
            read("/assets/snifferoverhaul/models/item/" + stick.getId().getPath() + ".json");
            // A missing name or a name listed twice fails here, with the stick id as the message.
            assertTrue(values(names, "item.snifferoverhaul." + stick.getId().getPath()).size() == 1, stick.getId().toString());
        }
    }
}
