/*
 * Lets a player open an editable copy of another online player's inventory or ender chest and
 * writes the viewer's edits back to that player. The command builds either a 54-slot view (main
 * 0-35, armor 36-39, offhand 40, controls 41-53) or a 36-slot ender chest view (content 0-26,
 * controls 27-35). The click and drag handlers recognise these views only by their title prefix,
 * take the target's name from the rest of the title, and block the control slots. Every other
 * change is snapshotted and passed to syncToTarget on the next tick, which copies the content
 * region back onto the target.
 */
package me.yourname.invSee;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class InvSee extends JavaPlugin implements CommandExecutor, Listener {

    private final String INV_TITLE = "§8Inv: §b";
    private final String EC_TITLE = "§8EnderChest: §b";

    @Override
    public void onEnable() {
        // The invsee command must be declared in the plugin description, or getCommand yields null
        // here.
        getCommand("invsee").setExecutor(this);
        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("FartherInvSee by exampledev enabled for 1.21.11");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-player senders get no reply, and returning true still keeps Bukkit from printing
        // usage text.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length != 1) {
                player.sendMessage("§cUsage: /invsee <player>");
                return true;
            }
            // Bukkit.getPlayer also accepts a name prefix, and the title then carries the full
            // name, which the handlers resolve with getPlayerExact.
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                player.sendMessage("§c[!] Player not found on the network.");
                return true;
            }
            openPlayerInv(player, target);
        }
        return true;
    }

    private void openPlayerInv(Player viewer, Player target) {
        Inventory inv = Bukkit.createInventory(null, 54, INV_TITLE + target.getName());

        // Slots 0-35: Main Inventory
        for (int i = 0; i < 36; i++) inv.setItem(i, target.getInventory().getItem(i));
        
        // Slots 36-39: Armor | 40: Offhand
        ItemStack[] armor = target.getInventory().getArmorContents(); 
        // getArmorContents lists boots first and helmet last, so slot 36 shows boots and slot 39
        // the helmet, and syncToTarget writes them back in that same order.
        for (int i = 0; i < 4; i++) inv.setItem(36 + i, armor[i]);
        inv.setItem(40, target.getInventory().getItemInOffHand());

        // UI Context (Slots 41-53)
        ItemStack bg = createUIItem(Material.GRAY_STAINED_GLASS_PANE, "§7");
        // Fills the whole control row with panes first, so the two button slots are simply
        // overwritten afterwards.
        for (int i = 41; i < 54; i++) inv.setItem(i, bg);
        inv.setItem(45, createUIItem(Material.ENDER_EYE, "§d§lView Ender Chest"));
        inv.setItem(53, createUIItem(Material.RED_DYE, "§c§lCLEAR INVENTORY"));

        viewer.openInventory(inv);
    }

    private void openEnderChest(Player viewer, Player target) {
        Inventory inv = Bukkit.createInventory(null, 36, EC_TITLE + target.getName());
        
        // Slots 0-26: Ender Chest Content
        for (int i = 0; i < 27; i++) inv.setItem(i, target.getEnderChest().getItem(i));

        // UI Context (Slots 27-35)
        ItemStack bg = createUIItem(Material.GRAY_STAINED_GLASS_PANE, "§7");
        for (int i = 27; i < 36; i++) inv.setItem(i, bg);
        inv.setItem(27, createUIItem(Material.CHEST, "§6§lView Inventory"));
        inv.setItem(35, createUIItem(Material.RED_DYE, "§c§lCLEAR ENDER CHEST"));

        viewer.openInventory(inv);
    }

    /**
     * The display name is applied only when the material provides item meta.
     */
    private ItemStack createUIItem(Material mat, String name) {
        ItemStack item = new ItemStack(mat);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(name);
            item.setItemMeta(meta);
        }
        return item;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        String title = e.getView().getTitle();
        boolean isInv = title.startsWith(INV_TITLE);
        boolean isEc = title.startsWith(EC_TITLE);

        if (!isInv && !isEc) return;

        // Assumes the clicker is a Player, which the cast requires.
        Player viewer = (Player) e.getWhoClicked();
        // For example, a title made of the inventory prefix followed by Steve yields Steve after
        // cutting off the prefix length.
        String targetName = title.substring(isInv ? INV_TITLE.length() : EC_TITLE.length());
        Player target = Bukkit.getPlayerExact(targetName);
        if (target == null) { viewer.sendMessage("§cTarget went offline."); viewer.closeInventory(); return; }

        // Raw slots number the top GUI first (0 to size-1) and the viewer's own inventory after
        // it, so these ranges only match GUI slots.
        int slot = e.getRawSlot();
        Inventory inv = e.getView().getTopInventory();

        if (isInv && slot >= 41 && slot <= 53) {
            e.setCancelled(true);
            // Opening another inventory is deferred to the next tick rather than done inside the
            // click event.
            if (slot == 45) Bukkit.getScheduler().runTask(this, () -> openEnderChest(viewer, target));
            if (slot == 53) {
                target.getInventory().clear();
                // Rebuilding the view shows the cleared state and replaces the old copy the viewer
                // was looking at.
                Bukkit.getScheduler().runTask(this, () -> openPlayerInv(viewer, target)); // Refresh
                viewer.sendMessage("§aCleared " + target.getName() + "'s inventory!");
            }
            return;
        }

        if (isEc && slot >= 27 && slot <= 35) {
            e.setCancelled(true);
            if (slot == 27) Bukkit.getScheduler().runTask(this, () -> openPlayerInv(viewer, target));
            if (slot == 35) {
                target.getEnderChest().clear();
                Bukkit.getScheduler().runTask(this, () -> openEnderChest(viewer, target)); // Refresh
                viewer.sendMessage("§aCleared " + target.getName() + "'s ender chest!");
            }
            return;
        }

        // Run on the next tick so the item actually moves to the GUI slot before we pull data
        ItemStack[] old = inv.getContents();
        Bukkit.getScheduler().runTask(this, () -> syncToTarget(inv, old, target, isInv));
    }

    @EventHandler
    public void onDrag(InventoryDragEvent e) {
        String title = e.getView().getTitle();
        boolean isInv = title.startsWith(INV_TITLE);
        boolean isEc = title.startsWith(EC_TITLE);
        if (!isInv && !isEc) return;

        int uiStart = isInv ? 41 : 27;
        for (int slot : e.getRawSlots()) {
            // Any dragged slot inside the control region cancels the whole drag; the viewer's own
            // inventory starts at the top inventory size, so it never matches.
            if (slot >= uiStart && slot < e.getView().getTopInventory().getSize()) {
                e.setCancelled(true);
                return;
            }
        }

        Player target = Bukkit.getPlayerExact(title.substring(isInv ? INV_TITLE.length() : EC_TITLE.length()));
        if (target != null) {
            ItemStack[] old = e.getView().getTopInventory().getContents();
            Bukkit.getScheduler().runTask(this, () -> syncToTarget(e.getView().getTopInventory(), old, target, isInv));
        }
    }

    /**
     * Runs a tick after the click or drag, when the top inventory already holds the result.
     */
    private void syncToTarget(Inventory inv, ItemStack[] old, Player target, boolean isInv) {
        // Untouched slots keep the target's live item
        for (int i = 0; i < (isInv ? 41 : 27); i++) if (Objects.equals(inv.getItem(i), old[i])) inv.setItem(i, (isInv ? target.getInventory() : target.getEnderChest()).getItem(i));
        if (isInv) {
            // Sync 0-35 (Main)
            for (int i = 0; i < 36; i++) {
                target.getInventory().setItem(i, inv.getItem(i));
            }
            // Sync 36-39 (Armor) and 40 (Offhand)
            ItemStack[] armor = new ItemStack[4];
            for (int i = 0; i < 4; i++) armor[i] = inv.getItem(36 + i);
            // Rebuilds the armor array in the order it was read, from GUI slots 36 to 39.
            target.getInventory().setArmorContents(armor);
            target.getInventory().setItemInOffHand(inv.getItem(40));
        } else {
            // Sync 0-26 (Ender Chest)
            for (int i = 0; i < 27; i++) {
                target.getEnderChest().setItem(i, inv.getItem(i));
            }
        }
        // Resends the target's inventory to their client so the changes show immediately.
        target.updateInventory();
    }
}
