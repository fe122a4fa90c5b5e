// Stand-in for Minecraft's InteractionResult (host): how a click ended.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, PASS }
