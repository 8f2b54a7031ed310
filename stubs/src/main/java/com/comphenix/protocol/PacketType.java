package com.comphenix.protocol;

/** Stands in for ProtocolLib's packet types. */
public class PacketType {
    public static class Status { public static class Server { public static final PacketType SERVER_INFO = new PacketType(); } }
}
