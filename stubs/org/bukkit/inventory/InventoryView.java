// Stand-in for Bukkit's org.bukkit.inventory.InventoryView: an open menu over the player's own inventory.
// Raw slots below the menu's size are the menu's, the next 36 the player's.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {

    private final Player player;
    private final Inventory topInventory;
    private ItemStack cursor;

    public InventoryView(Player player, Inventory topInventory) {
        this.player = player;
        this.topInventory = topInventory;
    }

    public Player getPlayer() {
        return player;
    }

    public Inventory getTopInventory() {
        return topInventory;
    }

    public String getTitle() {
        return topInventory.getTitle();
    }

    public ItemStack getItem(int rawSlot) {
        // Offsets straight into player slots here; Bukkit puts hotbar slots 0-8 last.
        return rawSlot < topInventory.getSize() ? topInventory.getItem(rawSlot) : player.getInventory().getItem(rawSlot - topInventory.getSize());
    }

    public void setItem(int rawSlot, ItemStack item) {
        if (rawSlot < topInventory.getSize()) {
            topInventory.setItem(rawSlot, item);
        } else {
            player.getInventory().setItem(rawSlot - topInventory.getSize(), item);
        }
    }

    public ItemStack getCursor() {
        return cursor;
    }

    public void setCursor(ItemStack cursor) {
        this.cursor = cursor;
    }
}
