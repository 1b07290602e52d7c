// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material { CHEST, DIAMOND, ENDER_EYE, GRAY_STAINED_GLASS_PANE, RED_DYE }
