package com.comphenix.protocol.events;

/** Stands in for ProtocolLib's packet event and container. */
public record PacketEvent(PacketEvent.PacketContainer getPacket) {
    public record PacketContainer(Object getHandle) {}
}
