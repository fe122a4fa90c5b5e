// Stand-in for Minecraft's CreativeModeTab (host): a tab of the creative inventory; the host keeps what each one accepts.
package net.minecraft.world.item;

public class CreativeModeTab {
}
