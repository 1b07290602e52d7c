// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Bukkit {
    static Server server;
    public static Server getServer() { return server; }
    public static Server getScheduler() { return server; }
    /**
     * Case-sensitive first prefix match; Bukkit ignores case and prefers exact.
     */
    public static Player getPlayer(String name) { for (Player p : server.players.values()) if (p.getName().startsWith(name)) return p; return null; }
    public static Player getPlayerExact(String name) { return server.players.get(name); }
    public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
}
