// Stand-in for Minecraft's Sniffer (host): the vanilla sniffer, here without its own AI.
package net.minecraft.world.entity.animal.sniffer;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Sniffer extends Mob {
    public Sniffer(EntityType<? extends Sniffer> type, Level level) { super(type, level); }
}
