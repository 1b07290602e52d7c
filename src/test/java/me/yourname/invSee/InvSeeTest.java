/*
 * Checks, by feeding scripted lines to a new stub server on each call, how one player's command
 * opens a view of another player's inventory or ender chest, and which edits made in that view
 * reach the target.
 */
package me.yourname.invSee;

import static org.junit.Assert.assertEquals;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Test;

public class InvSeeTest {
    // Bob's inventory|ender chest|Alice's view title after the lines
    String play(String lines) throws Exception {
        // Each call builds a new Server, which replaces the static server that Bukkit reads from,
        // so players do not carry over between calls.
        Server server = new Server();
        // Bob's own view tops onto his inventory, so his two clicks put a diamond in slot 5 and a
        // chest in slot 36.
        for (String l : ("Bob join;Alice join;Bob click 5 DIAMOND;Bob click 36 CHEST;" + lines).split(";")) server.line(l);
        var bob = Bukkit.getPlayer("Bob");
        return bob.getInventory() + "|" + bob.getEnderChest() + "|" + Bukkit.getPlayer("Alice").getOpenInventory().getTitle();
    }

    @Test public void opensViewOfOneKnownPlayer() throws Exception {
        assertEquals("5=DIAMOND 36=CHEST||Crafting", play("Alice /invsee;Alice /invsee Bob Bob;Alice /invsee Zed"));
        play("Alice /invsee Bob;Alice click 41 DIAMOND");
        // The view is read after play returns, from the server that call left behind, and only the
        // first 49 characters are compared, which cover slots 5, 36 and 41.
        assertEquals("5=DIAMOND 36=CHEST 41=GRAY_STAINED_GLASS_PANE(§7)", ("" + Bukkit.getPlayer("Alice").getOpenInventory().getTopInventory()).substring(0, 49));
    }

    @Test public void editsReachTargetButNotPanes() throws Exception {
        assertEquals("0=CHEST 7=CHEST 36=CHEST 39=CHEST 40=DIAMOND||§8Inv: §bBob", play("Alice /invsee Bob;Bob click 7 CHEST;Alice click 5;Alice click 40 DIAMOND;Alice drag CHEST 0 39;Alice drag CHEST 1 44"));
        assertEquals("5=DIAMOND 36=CHEST|4=DIAMOND|§8Inv: §bBob", play("Alice /invsee Bob;Alice click 45;Alice click 4 DIAMOND;Alice drag CHEST 26 27;Alice click 27"));
    }

    @Test public void clearsOneAndReopens() throws Exception {
        assertEquals("0=CHEST||§8Inv: §bBob", play("Alice /invsee Bob;Alice click 53;Alice click 0 CHEST"));
        assertEquals("5=DIAMOND 36=CHEST|26=CHEST|§8EnderChest: §bBob", play("Alice /invsee Bob;Alice click 45;Alice click 4 DIAMOND;Alice click 35;Alice click 26 CHEST"));
    }

    @Test public void closesViewOfLeftTarget() throws Exception {
        // Bob rejoins as a new Player with empty inventories, and Bobby shares Bob's prefix, so
        // prefix lookups find Bobby while Bob is gone.
        assertEquals("||Crafting", play("Bobby join;Alice /invsee Bob;Bob quit;Alice click 3 DIAMOND;Bob join"));
    }
}
