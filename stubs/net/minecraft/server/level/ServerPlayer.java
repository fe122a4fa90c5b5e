// Stand-in for Minecraft's ServerPlayer (host): the server's player, opening menus on both sides.
package net.minecraft.server.level;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(ServerLevel level) { super(EntityType.PLAYER, level); }

    /** The server's menu; then the client's, made by its menu type from the extra data, shown in the screen registered for it. */
    public void openMenu(SimpleMenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, inventory, this);
        Player client = Minecraft.getInstance().player;
        if (client != null && client.getId() == getId()) {
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
            extraData.accept(buf);
            AbstractContainerMenu menu = containerMenu.getType().create(containerCounter, client.inventory, buf);
            client.containerMenu = menu;
            Minecraft.getInstance().setScreen(RegisterMenuScreensEvent.create(menu, client.inventory, provider.getDisplayName()));
        }
    }
}
