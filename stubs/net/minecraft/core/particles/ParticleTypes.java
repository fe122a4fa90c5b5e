// Stand-in for Minecraft's ParticleTypes (host): the particles shown, named after their fields.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions HEART = new ParticleOptions("heart");
    public static final ParticleOptions SMOKE = new ParticleOptions("smoke");
    public static final ParticleOptions CRIT = new ParticleOptions("crit");
    public static final ParticleOptions ENCHANTED_HIT = new ParticleOptions("enchanted_hit");
}
