// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import java.util.Set;
import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

/**
 * Subclasses the click event, unlike Bukkit, where both are siblings.
 */
public class InventoryDragEvent extends InventoryClickEvent {
    final Set<Integer> slots;
    public InventoryDragEvent(InventoryView view, Player who, Set<Integer> slots) { super(view, who, -1); this.slots = slots; }
    public Set<Integer> getRawSlots() { return slots; }
}
