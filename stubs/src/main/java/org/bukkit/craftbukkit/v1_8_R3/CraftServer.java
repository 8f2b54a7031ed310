package org.bukkit.craftbukkit.v1_8_R3;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketEvent;
import java.util.*;
import net.minecraft.server.v1_8_R3.ServerPing;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/** Stands in for a CraftBukkit 1.8.8 server; run(line) gives what its console shows; the start. */
public class CraftServer implements CommandSender {
    private final boolean protocolLib;
    private final JavaPlugin plugin;
    private String line, message;

    public CraftServer(boolean protocolLib) throws Exception {
        this.protocolLib = protocolLib;
        Bukkit.setServer(this);
        plugin = (JavaPlugin) Class.forName("com.zalvorix.queryblocker.QueryBlocker").getConstructor().newInstance();
        plugin.onEnable();
    }

    public CraftServer getServer() { return this; }
    public String getServerModName() { return "Spigot"; }
    /**
     * A fixed "1.8.8", whereas CraftBukkit returns a longer build string ending in the Minecraft
     * version.
     */
    public String getVersion() { return "1.8.8"; }
    public CraftServer getPluginManager() { return this; }
    /**
     * Only ProtocolLib can count as enabled, and only by the constructor flag, unlike Bukkit,
     * which asks its loaded plugins.
     */
    public boolean isPluginEnabled(String name) { return protocolLib && name.equals("ProtocolLib"); }
    public void sendMessage(String message) { this.message = message; }
    /**
     * Unlike Bukkit's permission checks, the answer depends only on the command line.
     */
    public boolean hasPermission(String permission) { return !line.startsWith("/"); } // "/": a player without permissions

    public String run(String line) {
        this.line = line;
        if (line.equals("ping")) {
            ServerPing ping = new ServerPing();
            ping.setServerInfo(new ServerPing.ServerData(getServerModName() + " " + getVersion(), 47));
            PacketEvent event = new PacketEvent(new PacketEvent.PacketContainer(new ServerPing.PacketStatusOutServerInfo(ping)));
            ProtocolLibrary.listeners.forEach(listener -> listener.onPacketSending(event));
            return ping.getServerData().toString();
        }
        if (!plugin.isEnabled()) return "Unknown command";
        String[] words = line.split(" ");
        plugin.onCommand(this, null, words[0].replaceFirst("^/", ""), Arrays.copyOfRange(words, 1, words.length));
        return message;
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(args.length == 0);
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) System.out.println(server.run(in.nextLine()));
    }
}
