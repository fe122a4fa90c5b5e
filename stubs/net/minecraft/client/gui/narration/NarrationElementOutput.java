// Stand-in for Minecraft's NarrationElementOutput (host): the narrator's input; the host has no narrator.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
}
