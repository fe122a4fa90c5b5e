// Stand-in for Minecraft's SoundEvent (host): a sound, by name.
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
