// Stand-in for the Minecraft server.
package org.bukkit;

import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final Map<String, Player> players = new TreeMap<>();
    final Map<String, Command> commands = new HashMap<>();
    final List<Listener> listeners = new ArrayList<>();
    final List<Runnable> tasks = new ArrayList<>();

    public Server() throws Exception {
        Bukkit.server = this;
        Map<String, Map<String, ?>> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        for (String name : yml.get("commands").keySet()) commands.put(name, new Command());
        ((JavaPlugin) Class.forName("" + yml.get("main")).getConstructor().newInstance()).onEnable();
    }

    public Command getPluginCommand(String name) { return commands.get(name); }
    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, Object plugin) { listeners.add(listener); }
    /**
     * Queued tasks run once the current line ends, not on a later tick as in Bukkit.
     */
    public void runTask(Object plugin, Runnable task) { tasks.add(task); }

    public void line(String line) throws Exception {
        String[] w = line.split(" ");
        String[] args = Arrays.copyOfRange(w, 2, w.length);
        Player p = players.get(w[0]);
        if (w[1].equals("join")) players.put(w[0], new Player(w[0]));
        else if (w[1].equals("quit")) players.remove(w[0]);
        else if (w[1].startsWith("/")) commands.get(w[1].substring(1)).execute(p != null ? p : System.out::println, w[1].substring(1), args);
        else {
            Set<Integer> slots = new HashSet<>();
            String item = null;
            for (String a : args) if (a.matches("\\d+")) slots.add(Integer.valueOf(a)); else item = a;
            var view = p.getOpenInventory();
            InventoryClickEvent e = w[1].equals("click") ? new InventoryClickEvent(view, p, slots.iterator().next()) : w[1].equals("drag") ? new InventoryDragEvent(view, p, slots) : null;
            for (Listener l : listeners) for (var m : l.getClass().getMethods())
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == e.getClass()) m.invoke(l, e);
            // Every listed raw slot is written into the top inventory, whereas Bukkit sends raw
            // slots past the top inventory to the bottom one.
            if (!e.isCancelled()) for (int i : slots) view.getTopInventory().setItem(i, item == null ? null : new ItemStack(Material.valueOf(item)));
        }
        while (!tasks.isEmpty()) tasks.remove(0).run();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) try { server.line(in.nextLine()); } catch (Exception e) { System.out.println(e); }
    }
}
