package com.zalvorix.queryblocker.bukkitutils;

import java.beans.Expression;
import java.lang.reflect.Field;

import org.bukkit.Bukkit;

/** Reflection into the server's own classes. */
public class BukkitReflectionUtils {
    public static Object getDeclaredField(Object object, String name) {
        try {
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true); // The field may be private
            return field.get(object);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object invokeMethod(Object object, String name, Object... args) {
        try {
            return new Expression(object, name, args).getValue(); // Finds the method that fits, an Integer fitting an int
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object getAndInvokeNMSConstructor(String className, Object... args) {
        String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3]; // org.bukkit.craftbukkit.v1_8_R3 gives v1_8_R3
        return invokeMethod(invokeMethod(Class.class, "forName", "net.minecraft.server." + version + "." + className), "new", args); // "new": the constructor
    }
}
