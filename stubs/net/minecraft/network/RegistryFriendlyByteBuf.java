// Stand-in for Minecraft's RegistryFriendlyByteBuf (host): the buffer of payloads and menu data.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    public RegistryFriendlyByteBuf(ByteBuf source) { super(source); }
}
