// Stand-in for Minecraft's Level (host): one side's world, its entities, sounds and particles.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean isClientSide;
    public final List<String> sounds = new ArrayList<>();
    /** Each particle's name, with how many were shown. */
    public final Map<String, Integer> particles = new LinkedHashMap<>();

    private final Map<Integer, Entity> entities = new LinkedHashMap<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public void addFreshEntity(Entity entity) { entities.put(entity.getId(), entity); }

    public Entity getEntity(int id) { return entities.get(id); }

    public List<Entity> getAllEntities() { return new ArrayList<>(entities.values()); }

    public List<Player> players() { return getEntitiesOfClass(Player.class, null, player -> true); }

    /** The entities of that class whose box meets the given one (any box when it is null) and that pass the filter. */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.values().stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> (box == null || box.intersects(entity.getBoundingBox())) && filter.test(entity)).toList();
    }

    /**
     * Only records the name, whatever the player or position; in Minecraft a server sends it to
     * nearby players except the given one.
     */
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.name());
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.name());
    }

    /**
     * Counted on either side; Minecraft's server level shows nothing through this call.
     */
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.merge(particle.name(), 1, Integer::sum);
    }

    public RegistryAccess registryAccess() { return RegistryAccess.BUILTIN; }
}
