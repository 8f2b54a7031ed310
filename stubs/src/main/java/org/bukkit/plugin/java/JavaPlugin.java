package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.yaml.snakeyaml.Yaml;

/** Stands in for Bukkit's plugin base class. */
public abstract class JavaPlugin {
    private final FileConfiguration config = new FileConfiguration();
    /**
     * The folder is named after the class, not after the name in plugin.yml as in Bukkit.
     */
    private final Path configFile = Paths.get("plugins", getClass().getSimpleName(), "config.yml");
    private boolean enabled = true;

    public abstract void onEnable();
    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
    public CraftServer getServer() { return Bukkit.getServer(); }
    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
    public boolean isEnabled() { return enabled; }
    protected void setEnabled(boolean enabled) { this.enabled = enabled; }
    /**
     * Empty until reloadConfig runs, unlike Bukkit, whose getConfig loads the file on first use.
     */
    public FileConfiguration getConfig() { return config; }

    public void saveDefaultConfig() {
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.createDirectories(configFile.getParent());
            if (!Files.exists(configFile)) Files.copy(in, configFile);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void reloadConfig() {
        try (Reader reader = Files.newBufferedReader(configFile)) {
            config.clear();
            config.putAll(new Yaml().load(reader));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
