// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class InventoryView {
    /**
     * No bottom inventory, unlike Bukkit's view.
     */
    final Inventory top;
    public InventoryView(Inventory top) { this.top = top; }
    public String getTitle() { return top.title; }
    public Inventory getTopInventory() { return top; }
}
