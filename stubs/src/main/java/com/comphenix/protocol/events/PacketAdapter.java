package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

/** Stands in for ProtocolLib's packet listener. */
public abstract class PacketAdapter {
    public PacketAdapter(Object plugin, PacketType... types) {}
    public abstract void onPacketSending(PacketEvent event);
}
