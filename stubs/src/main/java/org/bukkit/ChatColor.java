package org.bukkit;

/** Stands in for Bukkit's chat colours. */
public enum ChatColor {
    GOLD, RED;
    public String toString() { return "\u00A7" + "6c".charAt(ordinal()); }
}
