// Stand-in for Minecraft's Attribute (host): a kind of entity attribute and its default value.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
}
