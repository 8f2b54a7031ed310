package com.zalvorix.queryblocker;

import com.zalvorix.queryblocker.bukkitutils.BukkitReflectionUtils;
import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Replaces the server name and version shown in status pings with a configured text, keeping the
 * real protocol version.
 */
public class QueryBlocker extends JavaPlugin {
    private String queryResponse = "";
    /**
     * Field initializers run at construction, before onEnable, so both values exist before
     * updateConfig first substitutes them.
     */
    private String serverSoftware = getServerSoftware();
    private String serverVersion = getServerVersion();

    public void onEnable() {
        // Loaded before the ProtocolLib check so the config file is created even if the plugin
        // then disables itself.
        updateConfig();
        if (!getServer().getPluginManager().isPluginEnabled("ProtocolLib")) { // Making sure ProtocolLib is present and enabled
            getLogger().severe("ProtocolLib not found! Please install a working version of ProtocolLib, otherwise this plugin will not work!"); // We can't do QueryBlocker's job without ProtocolLib.
            setEnabled(false); // Disable!
            return;
        }
        ProtocolLibrary.getProtocolManager().addPacketListener(new PacketAdapter(this, PacketType.Status.Server.SERVER_INFO) { // Add a listener that listens to all Server Info packets send to the client in the state of Status
            @Override
            public void onPacketSending(PacketEvent event) {
                Object serverPing = BukkitReflectionUtils.getDeclaredField(event.getPacket().getHandle(), "b"); // Using PacketEvent#getPacket#getHandle to get the net.minecraft.server instance of PacketStatusOutServerInfo. "b" is the name of the field that contains the server ping info
                Object serverData = BukkitReflectionUtils.invokeMethod(serverPing, "getServerData"); // Get the ServerData from the ServerPing
                // The listener reads queryResponse on every ping, so a reload takes effect on the
                // next ping without re-registering.
                Object newServerData = BukkitReflectionUtils.getAndInvokeNMSConstructor("ServerPing$ServerData", queryResponse, BukkitReflectionUtils.invokeMethod(serverData, "getProtocolVersion")); // Create a new ServerData object with the queryResponse as the "serverName" and the original protocol version presented by the server
                BukkitReflectionUtils.invokeMethod(serverPing, "setServerInfo", newServerData); // Set the new ServerData to the ServerInfo packet. Name and version should be overridden!
            }
        });
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Any single argument reloads, whatever its text.
        if (args.length == 1) { // Exactly one argument reloads the config
            if (sender.hasPermission("queryblocker.reload")) { // Only let people /qb reload if they have the right permissions
                updateConfig(); // Reload & update the config
                sender.sendMessage(ChatColor.GOLD + "Successfully reloaded the config file!"); // Just to inform them that it did indeed work.
            } else {
                sender.sendMessage(ChatColor.RED + "You don't have permission to do this!"); // They need permission to reload. No permission, no run reload command.
            }
        } else {
            sender.sendMessage(ChatColor.RED + "Invalid arguments!");
        }
        // Always true, so Bukkit never prints the command's usage message.
        return true;
    }

    private void updateConfig() {
        saveDefaultConfig(); // Creates the config with default contents
        reloadConfig(); // Reloads the config
        // Software gets a trailing space only when set. With software "Custom" and version
        // "%current%", the result is "Custom " followed by the real version. With version empty,
        // it is "Custom ".
        queryResponse = (!getConfig().getString("software").isEmpty() ? getConfig().getString("software").replace("%current%", serverSoftware) + " " : "") + (!getConfig().getString("version").isEmpty() ? getConfig().getString("version").replace("%current%", serverVersion) : ""); // Rebuilds the queryResponse from the configured software and version, replacing "%current%" with the real values
    }

    private String getServerSoftware() {
        Object minecraftServer = BukkitReflectionUtils.invokeMethod(Bukkit.getServer(), "getServer"); // This gives us the MinecraftServer instance
        return (String) BukkitReflectionUtils.invokeMethod(minecraftServer, "getServerModName"); // Use the MinecraftServer instance to get the server mod name
    }

    private String getServerVersion() {
        Object minecraftServer = BukkitReflectionUtils.invokeMethod(Bukkit.getServer(), "getServer"); // This gives us the MinecraftServer instance
        return (String) BukkitReflectionUtils.invokeMethod(minecraftServer, "getVersion"); // Use the MinecraftServer instance to get the version
    }
}
