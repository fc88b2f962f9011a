/*
 * Base for chest menus that act as their own InventoryHolder, which is how MenuListener recognises
 * menu clicks and routes them to handleMenu. Subclasses supply the title, size, items and click
 * handling. open builds a fresh inventory, lets the subclass fill it, then shows it.
 */
package com.belrotra.eventcore.menusystem;

import com.belrotra.eventcore.utils.ColorUtils;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class Menu implements InventoryHolder {

    protected PlayerMenuUtil playerMenuUtil;
    protected Inventory inventory;
    /**
     * Built in a field initializer, so it exists before the subclass constructor runs; the one
     * stack is reused for every empty slot.
     */
    protected ItemStack FILLER_GLASS = makeItemStack(Material.GRAY_STAINED_GLASS_PANE, " ");

    public Menu(PlayerMenuUtil playerMenuUtil) {
        this.playerMenuUtil = playerMenuUtil;
    }

    public abstract String getMenuName();

    public abstract int getSlots();

    public abstract void handleMenu(InventoryClickEvent event);

    public abstract void setMenuItems(Player player);

    public void open(Player player) {
        // The inventory is null until the first open, and each open replaces it with a new one.
        // Bukkit requires the size to be a multiple of 9.
        inventory = Bukkit.createInventory(this, getSlots(), getMenuName());

        // Subclasses fill the inventory created just above, so this call must come after
        // createInventory and before the player sees the menu.
        setMenuItems(player);

        player.openInventory(inventory);
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    public void setFillerGlass() {
        // Only empty slots get glass, so this should be called after the buttons are placed.
        for (int i = 0; i < getSlots(); i++) {
            if (inventory.getItem(i) == null) {
                inventory.setItem(i, FILLER_GLASS);
            }
        }
    }

    public ItemStack makeItemStack(Material material, String displayName, String... lore) {
        ItemStack itemStack = new ItemStack(material);
        ItemMeta itemMeta = itemStack.getItemMeta();

        itemMeta.setDisplayName(ColorUtils.translate(displayName));
        // With no lore arguments the lore becomes an empty list.
        itemMeta.setLore(ColorUtils.translate(Arrays.asList(lore)));
        itemStack.setItemMeta(itemMeta);

        return itemStack;
    }
}
