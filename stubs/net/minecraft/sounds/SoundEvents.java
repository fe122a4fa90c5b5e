// Stand-in for Minecraft's SoundEvents (host): the sounds played, named after their fields.
package net.minecraft.sounds;

/**
 * Names here follow the field names, not Minecraft's dotted sound ids such as
 * entity.sniffer.happy.
 */
public class SoundEvents {
    public static final SoundEvent AMETHYST_BLOCK_CHIME = new SoundEvent("amethyst_block_chime");
    public static final SoundEvent DONKEY_CHEST = new SoundEvent("donkey_chest");
    public static final SoundEvent HORSE_SADDLE = new SoundEvent("horse_saddle");
    public static final SoundEvent ITEM_BREAK = new SoundEvent("item_break");
    public static final SoundEvent LLAMA_SWAG = new SoundEvent("llama_swag");
    public static final SoundEvent PLAYER_LEVELUP = new SoundEvent("player_levelup");
    public static final SoundEvent SNIFFER_DROP_SEED = new SoundEvent("sniffer_drop_seed");
    public static final SoundEvent SNIFFER_EAT = new SoundEvent("sniffer_eat");
    public static final SoundEvent SNIFFER_HAPPY = new SoundEvent("sniffer_happy");
    public static final SoundEvent SNIFFER_IDLE = new SoundEvent("sniffer_idle");
    public static final SoundEvent SNIFFER_SEARCHING = new SoundEvent("sniffer_searching");
    public static final SoundEvent SNIFFER_SNIFFING = new SoundEvent("sniffer_sniffing");
    public static final SoundEvent ZOMBIE_VILLAGER_CURE = new SoundEvent("zombie_villager_cure");
}
