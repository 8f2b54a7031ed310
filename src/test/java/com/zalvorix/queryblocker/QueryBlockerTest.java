/*
 * Drives the stub server through a status ping without and then with ProtocolLib reported,
 * rewrites the config, and checks the qb command's permission, argument and reload replies before
 * pinging again.
 */
package com.zalvorix.queryblocker;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.Test;

public class QueryBlockerTest {
    @Test
    public void pingShowsTheConfigAndQbReloadsIt() throws Exception {
        Path config = Paths.get("plugins/QueryBlocker/config.yml");
        // Deleting first lets the next check prove that enabling the plugin writes the default
        // file.
        Files.deleteIfExists(config);
        assertEquals("Spigot 1.8.8, protocol 47", new CraftServer(false).run("ping"));
        assertTrue(Files.exists(config));
        CraftServer server = new CraftServer(true);
        assertEquals("1.8.8, protocol 47", server.run("ping"));
        Files.write(config, "software: Custom\nversion: '%current%'\n".getBytes());
        // The leading "/" makes the stub server deny permission.
        assertEquals(ChatColor.RED + "You don't have permission to do this!", server.run("/qb reload"));
        assertEquals(ChatColor.RED + "Invalid arguments!", server.run("qb"));
        assertEquals(ChatColor.GOLD + "Successfully reloaded the config file!", server.run("qb x"));
        assertEquals("Custom 1.8.8, protocol 47", server.run("ping"));
    }
}
