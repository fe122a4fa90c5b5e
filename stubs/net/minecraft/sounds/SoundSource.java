// Stand-in for Minecraft's SoundSource (host): the volume channel of a sound.
package net.minecraft.sounds;

public enum SoundSource { NEUTRAL }
