package com.belrotra.eventcore.listeners;

import com.belrotra.eventcore.menusystem.Menu;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MenuListener implements Listener {

    // Event Handlers
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // Menus hold their own inventories, so the holder says whether a click belongs to one.
        if (event.getInventory().getHolder() instanceof Menu) {
            // Every click is cancelled before dispatch, so no item can be taken or moved.
            event.setCancelled(true);

            // Clicks in the player's own inventory below the menu are not the menu's
            if (event.getRawSlot() < event.getInventory().getSize()) {
                ((Menu) event.getInventory().getHolder()).handleMenu(event);
            }
        }
    }

}
