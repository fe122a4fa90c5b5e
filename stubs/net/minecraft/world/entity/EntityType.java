// Stand-in for Minecraft's EntityType (host): a kind of entity, its size and how to make one.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Sniffer> SNIFFER = new EntityType<>(Sniffer::new, 1.9F, 1.75F);
    /**
     * ZOMBIE makes a plain Mob here, where Minecraft makes a Zombie.
     */
    public static final EntityType<Mob> ZOMBIE = new EntityType<>(Mob::new, 0.6F, 1.95F);
    public static final EntityType<Player> PLAYER = new EntityType<>(Player::new, 0.6F, 1.8F);

    private final BiFunction<EntityType<T>, Level, T> factory;
    private final float width;
    private final float height;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T create(Level level) { return factory.apply(this, level); }

    public float getWidth() { return width; }

    public float getHeight() { return height; }
}
