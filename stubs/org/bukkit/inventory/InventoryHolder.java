// Stand-in for Bukkit's org.bukkit.inventory.InventoryHolder.
package org.bukkit.inventory;

public interface InventoryHolder {

    Inventory getInventory();
}
