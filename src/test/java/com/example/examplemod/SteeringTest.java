/*
 * Checks how a ridden sniffer moves toward a found target. It covers a capped turn rate, a fixed
 * walking step, arriving or giving up, manual steering by the rider's view, jumping and swimming,
 * step height, and nearby mobs dropping aggression toward the rider.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;

class SteeringTest extends Play {
    /** Rides with the badlands stick and finds a badlands spot that far east of the sniffer. */
    private void target(int east) {
        ride(SnifferSticks.BADLANDS_STICK.get());
        game.level.setBiome(StickTest.BADLANDS, new BlockPos(2 + east, 64, 0));
        // Mode 1 is the long range, which reaches the 3000-block targets used below.
        player.getPersistentData().putInt("SnifferRangeMode", 1);
        game.use(player, InteractionHand.MAIN_HAND);
        // Clearing the sounds makes the first later sound the arrival or give-up sound.
        game.level.sounds.clear();
    }

    private boolean hasTarget() {
        return sniffer.getPersistentData().getBoolean("HasTarget");
    }

    /**
     * Horizontal distance covered in the last tick, from the previous and current positions.
     */
    private double step() {
        return Math.hypot(sniffer.getX() - sniffer.xo, sniffer.getZ() - sniffer.zo);
    }

    @Test
    void theSnifferTurnsThenWalksToTheTargetAndArrives() {
        target(40);
        // The sniffing pose is set so the test can check it is reset to standing on arrival.
        sniffer.setPose(Pose.SNIFFING);
        int ticks = 0;
        while (hasTarget()) {
            float yaw = sniffer.getYRot();
            game.tick(1);
            // The yaw changes by at most 15 degrees per tick.
            assertTrue(Math.abs(sniffer.getYRot() - yaw) <= 15.0F);
            // During the first three ticks the sniffer only turns, and on the tick it arrives it
            // does not move; every other tick covers 0.35 blocks.
            assertEquals(ticks++ < 3 || !hasTarget() ? 0.0 : 0.35, step(), 1.0E-6);
        }
        // Arrives in under 200 ticks within 3.2 blocks of x 42, which is the spawn x of 2 plus 40.
        assertTrue(ticks < 200 && Math.abs(sniffer.getX() - 42) < 3.2, "x " + sniffer.getX());
        assertFalse(clientSniffer().getPersistentData().getBoolean("HasTarget"));
        assertEquals("player_levelup", game.level.sounds.get(0));
        assertEquals(Pose.STANDING, sniffer.getPose());
        // The step height is 1.0 while the rider holds a stick.
        assertEquals(1.0, sniffer.getAttribute(Attributes.STEP_HEIGHT).getBaseValue());
    }

    @Test
    void theSnifferGivesUpAfterTwoHundredWalkingTicks() {
        target(3000);
        // The target survives 200 ticks and is dropped on the 201st, matching the WalkTimer of 200
        // set by the search.
        game.tick(200);
        assertTrue(hasTarget());
        game.tick(1);
        assertFalse(hasTarget());
        assertEquals("sniffer_drop_seed", game.level.sounds.get(0));
    }

    @Test
    void inManualModeTheSnifferFollowsTheRidersView() {
        target(3000);
        // The second use switches to manual mode.
        game.use(player, InteractionHand.MAIN_HAND);
        player.setYHeadRot(90.0F);
        game.tick(1);
        // Turning toward the rider's 90-degree view at 15 degrees per tick gives 15 after one tick
        // and 90 within the next six.
        assertEquals(15.0F, sniffer.getYRot());
        game.tick(6);
        assertEquals(90.0F, sniffer.getYRot());
        // Manual walking covers 0.15 per tick, against 0.35 when seeking.
        assertEquals(0.15, step(), 1.0E-6);
    }

    @Test
    void blockedOnLandItJumpsAndInWaterItSwimsUpSlower() {
        target(3000);
        game.tick(5);
        // Set directly on the server sniffer to make it blocked on the ground.
        sniffer.onGround = true;
        sniffer.horizontalCollision = true;
        game.tick(1);
        // The jump sets an upward speed of 0.5.
        assertEquals(0.5, sniffer.getDeltaMovement().y);
        sniffer.inWater = true;
        game.tick(1);
        // In water the sniffer rises at 0.1 and steps at 0.6 times the usual 0.35.
        assertEquals(0.1, sniffer.getDeltaMovement().y, 1.0E-9);
        assertEquals(0.35 * 0.6, step(), 1.0E-6);
    }

    @Test
    void stepHeightNeedsAStickAndAnUnriddenSnifferDropsItsTarget() {
        target(3000);
        hold(Items.AIR, 0);
        game.tick(1);
        // Without a stick in hand the step height falls back to 0.5.
        assertEquals(0.5, sniffer.getAttribute(Attributes.STEP_HEIGHT).getBaseValue());
        player.stopRiding();
        game.tick(1);
        // Once the rider dismounts, the next tick clears the target.
        assertFalse(hasTarget());
    }

    @Test
    void mobsWithin24BlocksLeaveTheRiderAndItsSniffer() {
        // With the sniffer at x 2, the near mob is 8 blocks away and the far mob 38, either side
        // of 24.
        Mob near = game.spawnMob(10, 64, 0);
        Mob far = game.spawnMob(40, 64, 0);
        near.setTarget(player);
        near.setLastHurtByMob(player);
        far.setTarget(player);
        ride(Items.AIR);
        // The twenty ticks give the clearing time to run.
        game.tick(20);
        assertNull(near.getTarget());
        assertNull(near.getLastHurtByMob());
        assertSame(player, far.getTarget());
        near.setTarget(player);
        // Setting either the rider or the sniffer as target leaves the near mob with none.
        near.setTarget(sniffer);
        assertNull(near.getTarget());
    }
}
