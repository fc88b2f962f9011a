/*
 * Captures a player's inventory, armour and, optionally, location, and can later put them back on
 * a player with an optional teleport.
 */
package com.belrotra.eventcore.utils;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CachedInventory {

    private final ItemStack[] contents;
    private final ItemStack[] armorContents;
    private final Location location;

    public CachedInventory(Player player, boolean cacheLocation) {
        this.contents = player.getInventory().getContents();
        this.armorContents = player.getInventory().getArmorContents();
        // Without a cached location, applyToPlayer skips the teleport even when one is asked for.
        this.location = cacheLocation ? player.getLocation() : null;
    }

    public void applyToPlayer(Player player, boolean teleport) {
        player.getInventory().setContents(contents);
        player.getInventory().setArmorContents(armorContents);
        // Sends the restored inventory to the client.
        player.updateInventory();

        if (teleport && location != null) {
            player.teleport(location);
        }
    }
}
