// Stand-in for NeoForge's IPayloadContext (host): the receiving side's player; queued work runs at once on the host's one thread.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();

    default void enqueueWork(Runnable task) { task.run(); }
}
