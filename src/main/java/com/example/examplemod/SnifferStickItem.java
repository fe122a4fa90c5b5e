/*
 * Provides a stick that works only on the server while its holder rides a sniffer. If the sniffer
 * already has a target, a use toggles manual mode. Otherwise it searches for the nearest structure
 * or biome the stick is tied to, using radii taken from the player's SnifferRangeMode and capped
 * by the config. The result goes into the sniffer's persistent data and is sent to every player
 * tracking the sniffer. Each handled use costs 10 durability.
 */
package com.example.examplemod;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.neoforged.neoforge.network.PacketDistributor;

public class SnifferStickItem extends Item {
    /**
     * SnifferSticks gives each stick exactly one of these two keys. Both use and appendHoverText
     * test the structure first, so it would take priority if both were set.
     */
    public final ResourceKey<Structure> targetStructure;
    public final ResourceKey<Biome> targetBiome;

    public SnifferStickItem(Properties properties, ResourceKey<Structure> targetStructure, ResourceKey<Biome> targetBiome) {
        super(properties);
        this.targetStructure = targetStructure;
        this.targetBiome = targetBiome;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        super.appendHoverText(stack, context, tooltipComponents, isAdvanced);
        
        if (targetStructure != null) {
            // Only the path is shown: minecraft:ancient_city becomes "ancient city".
            String name = targetStructure.location().getPath().replace('_', ' ');
            tooltipComponents.add(Component.literal("Searches for: " + name).withStyle(ChatFormatting.GRAY));
        } else if (targetBiome != null) {
            String name = targetBiome.location().getPath().replace('_', ' ');
            tooltipComponents.add(Component.literal("Searches for: " + name).withStyle(ChatFormatting.GRAY));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.getItemInHand(usedHand);
        
        // On the client, or when the player is not riding a sniffer, nothing happens and the use
        // passes.
        if (!level.isClientSide && player.getVehicle() instanceof Sniffer sniffer) {
            // On the server side the level is a ServerLevel, which the search and hurtAndBreak
            // calls require.
            ServerLevel serverLevel = (ServerLevel) level;
            
            // getBoolean returns false for a missing key, so a sniffer that never had a target
            // goes straight to searching.
            boolean hasTarget = sniffer.getPersistentData().getBoolean("HasTarget");
            // The slot lets onEquippedItemBroken play the break effect on the hand that held the
            // stick.
            EquipmentSlot slot = (usedHand == InteractionHand.MAIN_HAND) ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;

            // With a target already set, the stick toggles manual mode instead of searching again
            if (hasTarget) {
                boolean isManual = sniffer.getPersistentData().getBoolean("IsManualMode");
                isManual = !isManual;
                sniffer.getPersistentData().putBoolean("IsManualMode", isManual);
                
                // Entering manual mode plays the idle sound; leaving it plays the searching sound
                // at pitch 1.2.
                if (isManual) {
                    level.playSound(null, sniffer.blockPosition(), SoundEvents.SNIFFER_IDLE, SoundSource.NEUTRAL, 1.0F, 1.0F);
                } else {
                    level.playSound(null, sniffer.blockPosition(), SoundEvents.SNIFFER_SEARCHING, SoundSource.NEUTRAL, 1.0F, 1.2F);
                }
                // The client reads HasTarget only for the radar, which manual mode hides, so clients
                // are sent the target as absent while manual mode is on.
                PacketDistributor.sendToPlayersTrackingEntityAndSelf(sniffer, new SyncSnifferTargetPacket(sniffer.getId(), !isManual,
                    sniffer.getPersistentData().getInt("TargetX"), sniffer.getPersistentData().getInt("TargetZ")));
                
                // Toggling costs durability too. With 250 durability and 10 per use, a stick lasts
                // 25 uses of any kind.
                stack.hurtAndBreak(10, serverLevel, (ServerPlayer) player, (item) -> player.onEquippedItemBroken(item, slot));
                return InteractionResultHolder.success(stack);
            }

            // Clears horizontal speed only, so the sniffer stops in place but keeps falling if it
            // is in the air.
            sniffer.setDeltaMovement(0.0, sniffer.getDeltaMovement().y, 0.0);
            level.playSound(null, sniffer.blockPosition(), SoundEvents.SNIFFER_SNIFFING, SoundSource.NEUTRAL, 1.0F, 1.0F);
            sniffer.getPersistentData().putBoolean("IsSniffing", true);
            // A fresh search always leaves manual mode, whatever the previous state.
            sniffer.getPersistentData().putBoolean("IsManualMode", false);
            
            BlockPos targetPos = null;
            // getInt returns 0 when unset, so a player who never chose a mode gets the smallest
            // radii, 1500 and 30.
            int modeToScan = player.getPersistentData().getInt("SnifferRangeMode");

            // Mode 2 gives 10000 and 200, mode 1 gives 5000 and 100. Any other value gives 1500
            // and 30. The server config's maxBiomeRange and maxStructureRange cap them.
            int biomeSearchRadius = Math.min((modeToScan == 2) ? 10000 : ((modeToScan == 1) ? 5000 : 1500), Config.MAX_BIOME_RANGE.get());
            int structureSearchRadius = Math.min((modeToScan == 2) ? 200 : ((modeToScan == 1) ? 100 : 30), Config.MAX_STRUCTURE_RANGE.get());
             
            if (this.targetStructure != null) {
                var registry = serverLevel.registryAccess().registryOrThrow(Registries.STRUCTURE);
                // The holder is empty when the key is not in the structure registry; targetPos
                // then stays null and the failure branch runs.
                Optional<Holder.Reference<Structure>> structureHolder = registry.getHolder(this.targetStructure);
                
                if (structureHolder.isPresent()) {
                    // This radius is counted in chunks, which is why it is much smaller than the
                    // biome radius in blocks.
                    Pair<BlockPos, Holder<Structure>> result = serverLevel.getChunkSource().getGenerator()
                        .findNearestMapStructure(serverLevel, 
                            HolderSet.direct(structureHolder.get()), 
                            sniffer.blockPosition(), 
                            structureSearchRadius, 
                            false);
                            
                    if (result != null) {
                        targetPos = result.getFirst();
                    }
                }
            } else if (this.targetBiome != null) {
                // The search checks points every 32 blocks horizontally and every 64 vertically,
                // out to biomeSearchRadius blocks.
                Pair<BlockPos, Holder<Biome>> result = serverLevel.findClosestBiome3d(
                    (holder) -> holder.is(this.targetBiome), 
                    sniffer.blockPosition(), 
                    biomeSearchRadius, 
                    32, 64
                );
                
                if (result != null) {
                    // Only X and Z of the found position are kept; the height is dropped.
                    targetPos = result.getFirst();
                }
            }
            
            if (targetPos != null) {
                // The stored target and WalkTimer are reset on each successful search, replacing
                // any earlier values.
                sniffer.getPersistentData().putBoolean("HasTarget", true);
                sniffer.getPersistentData().putInt("TargetX", targetPos.getX());
                sniffer.getPersistentData().putInt("TargetZ", targetPos.getZ());
                sniffer.getPersistentData().putInt("WalkTimer", 200);
                
                PacketDistributor.sendToPlayersTrackingEntityAndSelf(sniffer, 
                    new SyncSnifferTargetPacket(sniffer.getId(), true, targetPos.getX(), targetPos.getZ()));
                
                level.playSound(null, sniffer.blockPosition(), SoundEvents.SNIFFER_HAPPY, SoundSource.NEUTRAL, 1.0F, 1.0F);
            } else {
                // Clearing HasTarget makes the next use search again. Earlier TargetX and TargetZ
                // stay in the data, but clients are sent 0,0.
                sniffer.getPersistentData().putBoolean("HasTarget", false);
                
                PacketDistributor.sendToPlayersTrackingEntityAndSelf(sniffer, 
                    new SyncSnifferTargetPacket(sniffer.getId(), false, 0, 0));
                
                level.playSound(null, sniffer.blockPosition(), SoundEvents.SNIFFER_DROP_SEED, SoundSource.NEUTRAL, 1.0F, 0.5F);
                // Fifteen smoke particles appear 1.5 blocks above the sniffer's feet, spread 0.5
                // on each axis.
                serverLevel.sendParticles(ParticleTypes.SMOKE, sniffer.getX(), sniffer.getY() + 1.5, sniffer.getZ(), 15, 0.5, 0.5, 0.5, 0.0D);
            }
            
            stack.hurtAndBreak(10, serverLevel, (ServerPlayer) player, (item) -> player.onEquippedItemBroken(item, slot));
            return InteractionResultHolder.success(stack);
        }

        return InteractionResultHolder.pass(stack);
    }
}
