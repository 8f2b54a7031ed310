package com.comphenix.protocol.events;

/** Stands in for ProtocolLib's packet event, whose container holds the Minecraft packet. */
public record PacketEvent(PacketEvent.PacketContainer getPacket) {
    public record PacketContainer(Object getHandle) {}
}
