package org.bukkit.configuration.file;

import java.util.*;

/** Stands in for Bukkit's YAML configuration. */
public class FileConfiguration extends HashMap<String, Object> {
    public String getString(String path) { return Objects.toString(get(path), null); }
}
