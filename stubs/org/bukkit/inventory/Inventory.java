// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    final ItemStack[] items; final String title;
    public Inventory(int size, String title) { items = new ItemStack[size]; this.title = title; }
    public int getSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }
    public ItemStack[] getContents() { return items.clone(); }
    public void clear() { Arrays.fill(items, null); }
    /**
     * Armor and off-hand access works on any inventory here, while Bukkit offers it only on
     * PlayerInventory.
     */
    public ItemStack[] getArmorContents() { return Arrays.copyOfRange(items, 36, 40); }
    public void setArmorContents(ItemStack[] armor) { System.arraycopy(armor, 0, items, 36, 4); }
    public ItemStack getItemInOffHand() { return items[40]; }
    public void setItemInOffHand(ItemStack item) { items[40] = item; }
    public String toString() {
        String s = "";
        for (int i = 0; i < items.length; i++) if (items[i] != null) s += " " + i + "=" + items[i];
        return s.trim();
    }
}
