/*
 * Holds one server data record, set via setServerInfo.
 */
package net.minecraft.server.v1_8_R3;

/** Stands in for Minecraft's status ping and its packet. */
public class ServerPing {
    private ServerData serverData;
    public ServerData getServerData() { return serverData; }
    public void setServerInfo(ServerData serverData) { this.serverData = serverData; }

    public record ServerData(String name, int getProtocolVersion) {
        public String toString() { return name + ", protocol " + getProtocolVersion; }
    }

    public record PacketStatusOutServerInfo(ServerPing b) {}
}
