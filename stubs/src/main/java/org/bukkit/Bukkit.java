package org.bukkit;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/** Stands in for Bukkit's access to the server. */
public class Bukkit {
    private static CraftServer server;
    public static CraftServer getServer() { return server; }
    public static void setServer(CraftServer server) { Bukkit.server = server; }
}
