// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    public abstract void onEnable();
    public Command getCommand(String name) { return getServer().getPluginCommand(name); }
    public Server getServer() { return Bukkit.getServer(); }
    /**
     * Named by class, not by the plugin's declared name.
     */
    public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }
}
