// Stand-in for NeoForge's LivingChangeTargetEvent (host): a mob about to take a new target.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class LivingChangeTargetEvent extends Event implements ICancellableEvent {
    private final LivingEntity newTarget;

    public LivingChangeTargetEvent(LivingEntity newTarget) { this.newTarget = newTarget; }

    public LivingEntity getNewAboutToBeSetTarget() { return newTarget; }
}
