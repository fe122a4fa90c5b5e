// Stand-in for Minecraft's Minecraft (host): the client's level, player and screen, and the server's level.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Level level;
    public Player player;
    public Screen screen;
    public ServerLevel serverLevel;

    public static Minecraft getInstance() { return INSTANCE; }

    /** Opens and inits the screen unless ScreenEvent.Opening is cancelled; null closes the open one. */
    public void setScreen(Screen screen) {
        if (screen != null && NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(screen)).isCanceled()) return;
        this.screen = screen;
        if (screen != null) screen.init(427, 240);
    }
}
