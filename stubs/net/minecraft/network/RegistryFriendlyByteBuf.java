// Stand-in for Minecraft's RegistryFriendlyByteBuf (host): the buffer that payloads and menu extra data are written into.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    public RegistryFriendlyByteBuf(ByteBuf source) { super(source); }
}
