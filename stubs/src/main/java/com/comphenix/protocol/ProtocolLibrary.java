package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;
import java.util.*;

/** Stands in for ProtocolLib and its manager. */
public class ProtocolLibrary {
    public static final List<PacketAdapter> listeners = new ArrayList<>();
    /**
     * A new manager each call, unlike ProtocolLib's single one.
     */
    public static ProtocolLibrary getProtocolManager() { return new ProtocolLibrary(); }
    public void addPacketListener(PacketAdapter listener) { listeners.add(listener); }
}
