// Stand-in for Minecraft's ChatFormatting (host): the text colour the mod uses.
package net.minecraft;

public enum ChatFormatting { GRAY }
