// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player implements CommandSender {
    final String name; final Inventory inventory = new Inventory(41, "Crafting"), enderChest = new Inventory(27, null);
    InventoryView view;
    public Player(String name) { this.name = name; closeInventory(); }
    public String getName() { return name; }
    public Inventory getInventory() { return inventory; }
    public Inventory getEnderChest() { return enderChest; }
    public InventoryView getOpenInventory() { return view; }
    public void sendMessage(String message) { System.out.println(name + " < " + message); }
    public void openInventory(Inventory inv) { System.out.println(name + " sees " + (view = new InventoryView(inv)).getTitle() + ": " + inv); }
    /**
     * The closed view's top is the player inventory, not Bukkit's crafting grid.
     */
    public void closeInventory() { view = new InventoryView(inventory); }
    public void updateInventory() {}
}
