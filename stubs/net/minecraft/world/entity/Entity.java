// Stand-in for Minecraft's Entity (host): position, rotation, motion, pose, riding and persistent data.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static int nextId = 1;

    public double xo;
    public double zo;
    public int tickCount;
    public boolean horizontalCollision;
    /** What the terrain would set: standing on the ground, in water, in lava. */
    public boolean onGround;
    public boolean inWater;
    public boolean inLava;

    private final EntityType<?> type;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private final List<Entity> passengers = new ArrayList<>();
    private int id = nextId++;
    private final Random random = new Random(id);
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private Pose pose = Pose.STANDING;
    private Entity vehicle;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    /**
     * Built from the id here, so it changes with setId; Minecraft keeps a separate random UUID.
     */
    public UUID getUUID() { return new UUID(0L, id); }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public CompoundTag getPersistentData() { return persistentData; }

    public Random getRandom() { return random; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public float distanceTo(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public float getYRot() { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public float getXRot() { return xRot; }

    public void setXRot(float xRot) { this.xRot = xRot; }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }

    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }

    public boolean onGround() { return onGround; }

    public boolean isInWater() { return inWater; }

    public boolean isInLava() { return inLava; }

    public Pose getPose() { return pose; }

    public void setPose(Pose pose) { this.pose = pose; }

    public Entity getVehicle() { return vehicle; }

    public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }

    public boolean hasPassenger(Predicate<Entity> predicate) { return passengers.stream().anyMatch(predicate); }

    /**
     * Always succeeds here; Minecraft's can return false, for example when the vehicle cannot take
     * this passenger.
     */
    public boolean startRiding(Entity vehicle) {
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public boolean isAlive() { return !removed; }

    public void discard() { removed = true; }

    /** The host's tick: the last position is kept, the motion applied, and the passengers carried along. */
    public void tick() {
        xo = x;
        zo = z;
        // Motion moves the entity with no collision, and onGround, inWater and inLava stay as set;
        // in Minecraft, movement and terrain update them.
        if (vehicle == null) setPos(x + deltaMovement.x, y + deltaMovement.y, z + deltaMovement.z);
        // Passengers sit at the vehicle's full height, unlike Minecraft's per-entity riding
        // offsets.
        for (Entity passenger : passengers) passenger.setPos(x, y + type.getHeight(), z);
        tickCount++;
    }
}
