// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent {
    final InventoryView view; final Player who; final int slot; boolean cancelled;
    public InventoryClickEvent(InventoryView view, Player who, int slot) { this.view = view; this.who = who; this.slot = slot; }
    public InventoryView getView() { return view; }
    /**
     * Returns the player passed to the constructor, unlike Bukkit, which returns the view's
     * player.
     */
    public Player getWhoClicked() { return who; }
    public int getRawSlot() { return slot; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
