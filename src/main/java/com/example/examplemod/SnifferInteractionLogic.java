/*
 * Handles player clicks on Sniffers, drives their per-tick mutation and ridden movement, keeps
 * hostile mobs off a ridden Sniffer, and sends the stored skin variant to players who start
 * tracking one. A click is tried against several cases in a fixed order: mutation item, then
 * taming, then, for tamed Sniffers, an owner check, GUI, saddle, chest, carpet and mounting. The
 * first case that matches returns. State lives in the Sniffer's persistent data and equipment
 * slots. A pitcher pod in MAINHAND marks it tamed, HEAD holds the saddle, LEGS the chest and CHEST
 * the carpet. A click sets MutationTimer and TargetMutation, and the tick handler counts the timer
 * down and then copies TargetMutation into VariantTexture. Riding reads HasTarget, TargetX,
 * TargetZ, WalkTimer and IsManualMode, and only clears HasTarget or counts WalkTimer down itself.
 */
package com.example.examplemod;

import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Every handler is static and is registered on the event bus for the "snifferoverhaul" mod id.
 */
@EventBusSubscriber(modid = "snifferoverhaul") 
public class SnifferInteractionLogic {

    // --- CONFIGURATION MAP ---
    // Maps the item you click on to the NBT string the client uses.
    // If the string matches the Sniffer's "VariantTexture", nothing happens.
    public static final Map<Item, String> MUTATIONS = Map.ofEntries(
        Map.entry(Items.ACACIA_LEAVES, "sniffer_acacia"),             // Acacia
        Map.entry(Items.ECHO_SHARD, "sniffer_ancient"),               // Ancient
        Map.entry(Items.PINK_PETALS, "sniffer_cherry"),               // Cherry
        Map.entry(Items.SNOWBALL, "sniffer_cold"),                    // Cold
        Map.entry(Items.SAND, "sniffer_desert_biome"),                // Desert (Overworld)
        Map.entry(Items.SANDSTONE, "sniffer_desert_dungeon"),         // Desert (Dungeon)
        Map.entry(Items.POPPED_CHORUS_FRUIT, "sniffer_ender"),        // Ender
        Map.entry(Items.COCOA_BEANS, "sniffer_jungle"),               // Jungle
        Map.entry(Items.MYCELIUM, "sniffer_mushroom"),                // Mushroom
        Map.entry(Items.CRIMSON_ROOTS, "sniffer_nether_crismon_forest"),      // Nether (Crimson Forest)
        Map.entry(Items.MANGROVE_PROPAGULE, "sniffer_swamp"),         // Swamp
        Map.entry(Items.PITCHER_PLANT, "")                            // Pitcher (Grass) - blank
    );

    /**
     * Runs on both logical sides. The mutation check comes before the tamed check, so any player
     * can mutate any Sniffer, tamed or not, and even a non-owner. Events that no case matches are
     * left uncancelled, so vanilla handling goes on.
     */
    @SubscribeEvent
    public static void onSnifferInteract(PlayerInteractEvent.EntityInteract event) {
        // Clicks on any other entity type are ignored.
        if (event.getTarget() instanceof Sniffer sniffer) {
            Player player = event.getEntity();
            ItemStack handItem = event.getItemStack();
            
            // Cache common states
            ItemStack tamedToken = sniffer.getItemBySlot(EquipmentSlot.MAINHAND);
            boolean isTamed = tamedToken.is(Items.PITCHER_POD);
            boolean hasSaddle = sniffer.getItemBySlot(EquipmentSlot.HEAD).is(Items.SADDLE);
            boolean hasChest = sniffer.getItemBySlot(EquipmentSlot.LEGS).is(Items.CHEST);
            ItemStack carpetStack = sniffer.getItemBySlot(EquipmentSlot.CHEST);
            // Checks the block type, so a carpet of any colour counts.
            boolean hasCarpet = carpetStack.getItem() instanceof net.minecraft.world.item.BlockItem bi && bi.getBlock() instanceof net.minecraft.world.level.block.WoolCarpetBlock;

            // --- 0. MUTATION CHECK (DNA LOGIC) ---
            // Check if the held item is a key to mutate the Sniffer
            if (MUTATIONS.containsKey(handItem.getItem())) {
                // Cancelled before the duplicate check, so a click that changes nothing still uses
                // up the interaction instead of falling through to taming or riding.
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);

                String newVariant = MUTATIONS.get(handItem.getItem());
                // getString gives "" when the key is missing, so a Sniffer that has never mutated
                // counts as the blank variant. Clicking it with a pitcher plant, which maps to "",
                // therefore does nothing.
                String currentVariant = sniffer.getPersistentData().getString("VariantTexture");

                // 1. PREVENT DUPLICATES
                // If the item maps to the same texture (e.g. clicking with leaves on Acacia), do nothing.
                if (newVariant.equals(currentVariant)) {
                    // The item is not used up and a running timer is not restarted.
                    return; 
                }

                // 2. START MUTATION (Both Sides for Particles)
                sniffer.getPersistentData().putInt("MutationTimer", 60); // 3 Seconds

                // Server Side Logic
                if (!player.level().isClientSide) {
                    // Consume Item
                    if (!player.isCreative()) {
                        // Creative players keep the item.
                        handItem.shrink(1);
                    }
                    // Remember which variant to apply when the timer finishes
                    sniffer.getPersistentData().putString("TargetMutation", newVariant);
                }

                // Feedback (Sound is okay on server, visuals handled by Client loop)
                player.level().playSound(null, sniffer.getX(), sniffer.getY(), sniffer.getZ(), 
                    SoundEvents.SNIFFER_EAT, SoundSource.NEUTRAL, 1.0f, 1.0f);
                
                // Stops a mutation item from also being tried as a taming or equipment item below.
                return;
            }

            // --- 1. TAMING LOGIC ---
            if (!isTamed) {
                // Any other item held while clicking an untamed Sniffer falls through with nothing
                // done and the event left uncancelled.
                if (handItem.getItem() == Items.PITCHER_POD) {
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.SUCCESS);

                    // SERVER ONLY: Modify Sniffer state
                    if (!player.level().isClientSide) {
                        // The pod is used up whether or not taming works.
                        if (!player.isCreative()) {
                            handItem.shrink(1);
                        }

                        // nextFloat is in [0, 1), so about one pod in three tames; the rest only
                        // give smoke.
                        if (player.getRandom().nextFloat() < 0.33f) {
                            ItemStack token = new ItemStack(Items.PITCHER_POD);
                            // Records the taming player; the ownership check in the riding branch
                            // compares against this.
                            sniffer.getPersistentData().putUUID("OwnerUUID", player.getUUID());
                            sniffer.setItemSlot(EquipmentSlot.MAINHAND, token);
                            // Drop chance 0 means the marker pod is not dropped when the Sniffer
                            // dies.
                            sniffer.setDropChance(EquipmentSlot.MAINHAND, 0.0f);

                            ((ServerLevel)player.level()).sendParticles(ParticleTypes.HEART, 
                                sniffer.getX(), sniffer.getY() + 1.5, sniffer.getZ(), 7, 0.5, 0.5, 0.5, 0.0);
                            
                            // A null player as the first argument means nearby players all hear
                            // it, the tamer included.
                            player.level().playSound(null, sniffer.getX(), sniffer.getY(), sniffer.getZ(), 
                                SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.NEUTRAL, 1.0f, 1.0f);
                        } else {
                            ((ServerLevel)player.level()).sendParticles(ParticleTypes.SMOKE, 
                                sniffer.getX(), sniffer.getY() + 1.5, sniffer.getZ(), 7, 0.5, 0.5, 0.5, 0.0);
                        }
                    }
                    return;
                }
            } 
            // --- 2. RIDING SETUP LOGIC ---
            else {
                // Ownership Check (Server State Read - Client needs to read this too for prediction, but usually fine)
                if (sniffer.getPersistentData().hasUUID("OwnerUUID") && 
                    !sniffer.getPersistentData().getUUID("OwnerUUID").equals(player.getUUID())) {
                    
                    // The refusal message shows only server-side and only when the hand is empty,
                    // so the same click is not reported twice.
                    if (!player.level().isClientSide && handItem.isEmpty()) {
                        player.displayClientMessage(Component.literal("This Sniffer doesn't trust you"), true);
                    }
                    // Returns without cancelling, so a non-owner's click goes on to vanilla
                    // handling. Sniffers with no OwnerUUID skip this check altogether.
                    return;
                }

                // SHIFT + CLICK -> OPEN GUI
                if (player.isShiftKeyDown() && handItem.isEmpty()) {
                    // Shift-click with an empty hand is handled before mounting, so it opens the
                    // GUI instead of mounting.
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.SUCCESS);
                    
                    // SERVER: Open GUI
                    if (!player.level().isClientSide) {
                        // WE MUST CAST PLAYER TO SERVERPLAYER
                        ((ServerPlayer) player).openMenu(new SimpleMenuProvider(
                            (id, inv, p) -> new SnifferMenu(id, inv, sniffer),
                            Component.literal("Sniffer")
                        ), (buf) -> buf.writeInt(sniffer.getId()));
                    }
                    // The entity id written into the buffer lets the client-side menu find the
                    // same Sniffer.
                    return;
                }

                // SADDLE LOGIC
                if (handItem.getItem() == Items.SADDLE && !hasSaddle) {
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.SUCCESS);

                    // SERVER: Equip
                    if (!player.level().isClientSide) {
                        // Equips a fresh one-item saddle rather than the player's stack.
                        sniffer.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.SADDLE));
                        // Drop chance 1 makes the saddle always drop when the Sniffer dies, unlike
                        // the taming pod.
                        sniffer.setDropChance(EquipmentSlot.HEAD, 1.0f); 
                        // Shrinking comes after equipping, and the equipped stack is a new one, so
                        // shrinking the player's stack does not change the saddle.
                        if (!player.isCreative()) handItem.shrink(1);
                        
                        player.level().playSound(null, sniffer.getX(), sniffer.getY(), sniffer.getZ(), 
                            SoundEvents.HORSE_SADDLE, SoundSource.NEUTRAL, 1.0f, 1.0f);
                    }
                    return;
                }

                // CHEST LOGIC
                else if (handItem.getItem() == Items.CHEST && !hasChest) {
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.SUCCESS);

                    // SERVER: Equip
                    if (!player.level().isClientSide) {
                        // A chest in the LEGS slot is what makes SnifferMenu show its 5x5 storage
                        // grid.
                        sniffer.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.CHEST));
                        sniffer.setDropChance(EquipmentSlot.LEGS, 1.0f);
                        if (!player.isCreative()) handItem.shrink(1);
                        
                        player.level().playSound(null, sniffer.getX(), sniffer.getY(), sniffer.getZ(), 
                            SoundEvents.DONKEY_CHEST, SoundSource.NEUTRAL, 1.0f, 1.0f);
                    }
                    return;
                }

                // CARPET LOGIC
                else if (handItem.getItem() instanceof net.minecraft.world.item.BlockItem blockItem 
                         && blockItem.getBlock() instanceof net.minecraft.world.level.block.WoolCarpetBlock 
                         && !hasCarpet) {
                    
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.SUCCESS);

                    // SERVER: Equip
                    if (!player.level().isClientSide) {
                        // A new one-item stack of the same carpet; components on the held stack
                        // are not copied. CarpetColor is not written here, only by SnifferMenu's
                        // listener.
                        ItemStack newCarpet = new ItemStack(handItem.getItem());
                        sniffer.setItemSlot(EquipmentSlot.CHEST, newCarpet);
                        sniffer.setDropChance(EquipmentSlot.CHEST, 1.0f);
                        
                        if (!player.isCreative()) handItem.shrink(1);

                        player.level().playSound(null, sniffer.getX(), sniffer.getY(), sniffer.getZ(), 
                            SoundEvents.LLAMA_SWAG, SoundSource.NEUTRAL, 1.0f, 1.0f);
                    }
                    return;
                }

                // --- 3. MOUNTING ---
                // Trigger: Click without shift on a saddled Sniffer with an empty hand
                else if (!player.isShiftKeyDown() && hasSaddle && handItem.isEmpty()) {
                    // A shift-click with an empty hand was already used by the GUI case, so this
                    // only runs on a plain click. Untamed Sniffers never reach it.
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.SUCCESS);
                    
                    // SERVER: Mount logic
                    if (!player.level().isClientSide) {
                        // Mounting happens only on the server; the client sees the result through
                        // normal entity syncing.
                        player.startRiding(sniffer);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Runs every tick on both sides. While a mutation timer is running it takes over the whole
     * tick; otherwise it handles a player rider's steering and the resetting of step height.
     */
    @SubscribeEvent
    public static void onSnifferTick(EntityTickEvent.Pre event) {
        if (event.getEntity() instanceof Sniffer sniffer) {
            
            // --- MUTATION LOGIC (Runs on BOTH sides to drive Particles) ---
            int mutationTimer = sniffer.getPersistentData().getInt("MutationTimer");
            
            // The client also has its own timer, because the click handler sets MutationTimer
            // before checking the side.
            if (mutationTimer > 0) {
                // Counting starts at 60, so the variant is applied on the 60th server tick after
                // the click, when the count reaches 0.
                mutationTimer--;
                sniffer.getPersistentData().putInt("MutationTimer", mutationTimer);
                
                // 1. LOCK POSITION (XZ Velocity)
                sniffer.setDeltaMovement(0.0, sniffer.getDeltaMovement().y, 0.0);

                // 2. SERVER ONLY: Stop Navigation
                if (!sniffer.level().isClientSide) {
                    // Clearing the path stops the AI from moving the Sniffer again after the XZ
                    // velocity was zeroed above.
                    sniffer.getNavigation().stop();
                }

                // 3. CLIENT ONLY: Visuals (Particles & Head Rotation)
                if (sniffer.level().isClientSide) {
                    // Random head and body jitter
                    sniffer.setYHeadRot(sniffer.yHeadRot + (sniffer.getRandom().nextFloat() - 0.5f) * 40f);
                    // nextFloat() - 0.5 is in [-0.5, 0.5), so the body turns up to 10 degrees
                    // either way each tick and the head up to 20.
                    sniffer.yBodyRot += (sniffer.getRandom().nextFloat() - 0.5f) * 20f;

                    // Particles (Enchantment sparkles around the Sniffer)
                    sniffer.level().addParticle(ParticleTypes.ENCHANTED_HIT, 
                        sniffer.getX() + (sniffer.getRandom().nextDouble() - 0.5D) * 3.0D, 
                        sniffer.getY() + 1.0D + (sniffer.getRandom().nextDouble() * 2.0D), 
                        sniffer.getZ() + (sniffer.getRandom().nextDouble() - 0.5D) * 3.0D, 
                        0, 0.5, 0); 
                }

                // 4. COMPLETION (Server only logic)
                if (mutationTimer == 0 && !sniffer.level().isClientSide) {
                    // Written by the click handler on the server only; if it is missing, getString
                    // gives "" and the Sniffer goes back to the blank variant.
                    String targetTexture = sniffer.getPersistentData().getString("TargetMutation");
                    // Saved in persistent data so that onStartTracking can resend it later.
                    sniffer.getPersistentData().putString("VariantTexture", targetTexture);
                    
                    sniffer.level().playSound(null, sniffer.getX(), sniffer.getY(), sniffer.getZ(), 
                        SoundEvents.ZOMBIE_VILLAGER_CURE, SoundSource.NEUTRAL, 1.0f, 1.0f);
                    
                    // FORCE SYNC TO ALL CLIENTS
                    PacketDistributor.sendToPlayersTrackingEntityAndSelf(sniffer, 
                        new SyncSnifferVariantPacket(sniffer.getId(), targetTexture));
                }
                
                // For the whole mutation this skips the rider logic, so mob clearing, steering and
                // step-height resets wait until it ends.
                return; // STOP ALL OTHER LOGIC
            }
            // -----------------------------------------------------------------

            // NORMAL RIDING LOGIC
            // Check if the FIRST passenger is a PLAYER
            if (sniffer.getFirstPassenger() instanceof Player player) {
                
                // SERVER ONLY: Anger/Defense Logic
                if (!sniffer.level().isClientSide) {
                    // Runs once every 20 ticks rather than on every tick.
                    if (sniffer.tickCount % 20 == 0) {
                        // Finds mobs within 24 blocks of the bounding box whose target is the
                        // rider or the Sniffer.
                        List<Mob> targetingMobs = sniffer.level().getEntitiesOfClass(
                            Mob.class, 
                            sniffer.getBoundingBox().inflate(24.0), 
                            m -> m.getTarget() == player || m.getTarget() == sniffer
                        );
                        
                        // Clears both the target and the last attacker, so revenge targeting does
                        // not pick the rider straight back up.
                        for (Mob mob : targetingMobs) {
                            mob.setTarget(null);
                            mob.setLastHurtByMob(null);
                        }
                    }
                }

                // CHECK IF PLAYER IS HOLDING A STICK
                boolean isHoldingStick = player.getMainHandItem().getItem() instanceof SnifferStickItem || 
                                         player.getOffhandItem().getItem() instanceof SnifferStickItem;

                // A steering stick in either hand is enough.
                if (isHoldingStick) {
                    // 1. CRITICAL: STOP THE VANILLA AI
                    boolean isManual = sniffer.getPersistentData().getBoolean("IsManualMode");
                    
                    // Zeroing pitch and the strafe and forward inputs (xxa, zza) keeps vanilla
                    // movement input from adding to the velocity set below.
                    sniffer.setXRot(0.0f);
                    sniffer.xxa = 0.0f; 
                    sniffer.zza = 0.0f; 

                    // Raised step height while steering with the stick
                    sniffer.getAttribute(Attributes.STEP_HEIGHT).setBaseValue(1.0);
                    
                    // Pathfinding is stopped every tick so the AI cannot move the Sniffer while it
                    // is being steered.
                    if (!sniffer.level().isClientSide) {
                        sniffer.getNavigation().stop();
                    }

                    // Forces the standing pose so the Sniffer is not left in another pose while
                    // being steered.
                    if (sniffer.getPose() != Pose.STANDING) {
                        sniffer.setPose(Pose.STANDING);
                    }

                    // 2. ONLY SERVER CALCULATES MOVEMENT
                    if (!sniffer.level().isClientSide) {
                        // HasTarget is cleared here when the walk times out or arrives, and every
                        // tick while no player rides.
                        boolean hasActiveTarget = sniffer.getPersistentData().getBoolean("HasTarget");
                        
                        // Defaults: no movement, and the current heading.
                        double moveSpeed = 0;
                        float targetYRot = sniffer.getYRot();

                        // With no target the Sniffer holds still horizontally and keeps its
                        // vertical motion.
                        if (!hasActiveTarget) {
                            // NO TARGET SELECTED -> STAND STILL
                            sniffer.setDeltaMovement(0, sniffer.getDeltaMovement().y, 0);
                            
                            if (isManual) {
                                float currentYRot = sniffer.getYRot();
                                float playerY = player.getYHeadRot();
                                targetYRot = Mth.approachDegrees(currentYRot, playerY, 15.0f);
                            }
                        } else {
                            // TARGET SELECTED LOGIC
                            // MANUAL MODE (Raw Physics + Arrow Turning)
                            if (isManual) {
                                 // Manual mode turns at most 15 degrees per tick toward the
                                 // rider's head yaw.
                                 float currentYRot = sniffer.getYRot();
                                 // Align with Camera, not Body
                                 float playerY = player.getYHeadRot();
                                 targetYRot = Mth.approachDegrees(currentYRot, playerY, 15.0f);
                                 
                                 // 0.15 blocks per tick, before the water drag below.
                                 moveSpeed = 0.15; // Manual Speed
                            } 
                        
                        // WALK TO TARGET (State Machine)
                            else {
                                // A missing WalkTimer reads as 0, so a target with no timer is
                                // dropped on the first tick.
                                int walkTimer = sniffer.getPersistentData().getInt("WalkTimer");
                                
                                // TIMEOUT CHECK
                                if (walkTimer <= 0) {
                                    sniffer.getPersistentData().putBoolean("HasTarget", false);
                                    // Tells clients that the target is cleared; the coordinates
                                    // sent are 0.
                                    PacketDistributor.sendToPlayersTrackingEntityAndSelf(sniffer, new SyncSnifferTargetPacket(sniffer.getId(), false, 0, 0));
                                    sniffer.level().playSound(null, sniffer.getX(), sniffer.getY(), sniffer.getZ(), SoundEvents.SNIFFER_DROP_SEED, net.minecraft.sounds.SoundSource.NEUTRAL, 1.0F, 1.0F);
                                    sniffer.setDeltaMovement(0, sniffer.getDeltaMovement().y, 0); // Stop
                                    // Leaves the whole tick handler, so the movement and rotation
                                    // code below is skipped this tick.
                                    return; // EXIT TICK
                                }

                                // Counted down only while walking in automatic mode.
                                sniffer.getPersistentData().putInt("WalkTimer", walkTimer - 1);

                                // Target coordinates are whole blocks, and dx/dz are measured to
                                // the block corner, not its centre.
                                int targetX = sniffer.getPersistentData().getInt("TargetX");
                                int targetZ = sniffer.getPersistentData().getInt("TargetZ");
                                
                                double dx = targetX - sniffer.getX();
                                double dz = targetZ - sniffer.getZ();
                                double distSqr = dx * dx + dz * dz;
    
                                // ARRIVAL CHECK
                                if (distSqr < 10.0) { 
                                    sniffer.getPersistentData().putBoolean("HasTarget", false);
                                    PacketDistributor.sendToPlayersTrackingEntityAndSelf(sniffer, new SyncSnifferTargetPacket(sniffer.getId(), false, 0, 0));
                                    sniffer.level().playSound(null, sniffer.getX(), sniffer.getY(), sniffer.getZ(), SoundEvents.PLAYER_LEVELUP, net.minecraft.sounds.SoundSource.NEUTRAL, 0.5F, 1.0F);
                                    sniffer.setDeltaMovement(0, sniffer.getDeltaMovement().y, 0); // Stop
                                    return; // EXIT TICK
                                } 
                                
                                // TURN AT MOST 15 DEGREES PER TICK
                                float targetFacingYaw = (float)(Mth.atan2(dz, dx) * (180F / Math.PI)) - 90.0F;
                                // Minecraft yaw 0 faces +Z, so atan2 in degrees minus 90 gives
                                // yaw. Example: dx=0, dz=5 gives atan2 = 90 and yaw 0. The turn is
                                // then limited to 15 degrees from the current yaw.
                                targetYRot = Mth.approachDegrees(sniffer.getYRot(), targetFacingYaw, 15.0f);
                                
                                // CHECK IF FACING TARGET
                                float diff = Math.abs(Mth.wrapDegrees(targetFacingYaw - sniffer.getYRot()));
                                // The difference is measured against the yaw from before this
                                // tick's turn and wrapped to [-180, 180]. Example: facing 0 with
                                // the target at 90, the Sniffer turns to 15, 30 and 45 while
                                // standing, with differences 90, 75 and 60. On the fourth tick the
                                // difference is 45, not over the limit, so it walks.
                                if (diff > 45.0f) {
                                    moveSpeed = 0.0; // STOP when turning > 45 degrees
                                } else {
                                    // 0.35 blocks per tick on land, faster than manual mode.
                                    moveSpeed = 0.35; // Walk only if roughly facing target
                                }
                                
                                // PARTICLES
                                if (sniffer.tickCount % 5 == 0 && moveSpeed > 0) {
                                    ((ServerLevel)sniffer.level()).sendParticles(ParticleTypes.CRIT, 
                                        sniffer.getX(), sniffer.getY() + 0.5, sniffer.getZ(), 1, 0.2, 0.2, 0.2, 0.0);
                                }
                            }
                            // APPLY MOVEMENT
                            Vec3 travelVec = Vec3.directionFromRotation(0, targetYRot).normalize().scale(moveSpeed);
                            // Vertical motion is kept, so gravity and falling work as usual.
                            double motionY = sniffer.getDeltaMovement().y;
                            
                            // WATER PHYSICS (Swimming / Buoyancy)
                            if (sniffer.isInWater() || sniffer.isInLava()) { 
                                // Adds 0.04 per tick and is capped at 0.1, so a Sniffer in water
                                // or lava rises slowly.
                                motionY += 0.04; // Rise!
                                
                                if (motionY > 0.1) motionY = 0.1; // Cap upward swim
                                
                                // Example: 0.35 becomes 0.21 blocks per tick in liquid.
                                travelVec = travelVec.scale(0.6); // Drag (Swim slower)
                            } else if (sniffer.horizontalCollision && sniffer.onGround()) {
                                // An upward velocity of 0.5 when the Sniffer is blocked sideways
                                // on the ground lets it hop up ledges; it does not do this in
                                // liquid.
                                motionY = 0.5; // Jump over bumps (only on land)
                            }
                            
                            // Overwrites the whole velocity each tick, so the Sniffer has no
                            // momentum of its own between ticks.
                            sniffer.setDeltaMovement(travelVec.x, motionY, travelVec.z);

                            // Setting the entity, body and head yaw together stops the body and
                            // head from drifting away from the movement heading.
                            sniffer.setYRot(targetYRot);
                            sniffer.yBodyRot = targetYRot; 
                            sniffer.setYHeadRot(targetYRot);
                        }
                    } else {
                        // CLIENT ONLY: Prediction Smoothing
                        // Only rotate head while (nearly) standing still
                        double xd = sniffer.getX() - sniffer.xo;
                        // xo and zo are last tick's position, so this is the distance moved in one
                        // tick.
                        double zd = sniffer.getZ() - sniffer.zo;
                        // 0.0025 is 0.05 squared, so this means moving less than 0.05 blocks per
                        // tick.
                        if (xd * xd + zd * zd < 0.0025) {
                            // Standing still: turn head toward the player's look direction
                            float targetHead = player.getYHeadRot();
                            // The head turns at most 15 degrees per tick, so it eases toward the
                            // rider's view.
                            sniffer.setYHeadRot(Mth.approachDegrees(sniffer.yHeadRot, targetHead, 15.0f));
                        }
                    }
                } else {
                    // Default step height when not steering
                    sniffer.getAttribute(Attributes.STEP_HEIGHT).setBaseValue(0.5);
                }
            } else {
                // NOT RIDDEN: Clear any active target
                if (!sniffer.level().isClientSide) {
                    // Run only on the server; with no player as first passenger any walk target is
                    // dropped.
                    sniffer.getPersistentData().putBoolean("HasTarget", false);
                }
                
                // RESET STEP HEIGHT
                sniffer.getAttribute(Attributes.STEP_HEIGHT).setBaseValue(0.5); 
            }
        }
    }

    /**
     * Cancels a mob's target change when the new target is a player riding a Sniffer, or a Sniffer
     * carrying a player. This stops new targets, while the 20-tick sweep in onSnifferTick clears
     * those already set.
     */
    @SubscribeEvent
    public static void onMobTarget(net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent event) {
        if (event.getNewAboutToBeSetTarget() instanceof Player player) {
            // Any Sniffer counts as the vehicle, tamed or not.
            if (player.getVehicle() instanceof Sniffer) {
                event.setCanceled(true);
            }
        } else if (event.getNewAboutToBeSetTarget() instanceof Sniffer sniffer) {
            // Any player passenger counts, not only the first one.
            if (sniffer.hasPassenger(entity -> entity instanceof Player)) {
                event.setCanceled(true);
            }
        }
    }
    /**
     * Sends the stored variant to a player who starts tracking a Sniffer, so players who come into
     * range or join later see the mutated skin.
     */
    @SubscribeEvent
    public static void onStartTracking(net.neoforged.neoforge.event.entity.player.PlayerEvent.StartTracking event) {
        if (event.getTarget() instanceof Sniffer sniffer && !sniffer.level().isClientSide) {
            String variant = sniffer.getPersistentData().getString("VariantTexture");
            // Blank variants are not sent, so a Sniffer reset with a pitcher plant sends nothing
            // here.
            if (variant != null && !variant.isEmpty()) {
                // The cast holds because this branch only runs on the server side.
                PacketDistributor.sendToPlayer((net.minecraft.server.level.ServerPlayer) event.getEntity(), 
                    new SyncSnifferVariantPacket(sniffer.getId(), variant));
            }
        }
    }
}
