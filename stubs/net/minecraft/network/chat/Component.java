// Stand-in for Minecraft's Component (host): a piece of text with an optional colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Component(String getString, ChatFormatting style) {
    public static Component literal(String text) { return new Component(text, null); }

    public static Component empty() { return literal(""); }

    public Component withStyle(ChatFormatting format) { return new Component(getString, format); }
}
