// Stand-in for Bukkit's org.bukkit.inventory.Inventory: numbered slots of item stacks, with a holder and a title.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class Inventory {

    private final InventoryHolder holder;
    private final String title;
    private ItemStack[] items;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public void setContents(ItemStack[] items) {
        // Adopts the given array's length as the new size; Bukkit rejects a longer array and
        // leaves the slots past a shorter one empty.
        this.items = items.clone();
    }

    public void clear() {
        items = new ItemStack[items.length];
    }

    // Fills similar stacks up to 64 first, then empty slots; returns what did not fit
    public HashMap<Integer, ItemStack> addItem(ItemStack... itemStacks) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();

        for (int i = 0; i < itemStacks.length; i++) {
            int amount = itemStacks[i].getAmount();

            // Caps every stack at 64, whereas Bukkit uses each material's own maximum stack size.
            for (int slot = 0; slot < items.length && amount > 0; slot++) {
                if (items[slot] != null && items[slot].isSimilar(itemStacks[i]) && items[slot].getAmount() < 64) {
                    int moved = Math.min(amount, 64 - items[slot].getAmount());
                    items[slot].setAmount(items[slot].getAmount() + moved);
                    amount -= moved;
                }
            }
            for (int slot = 0; slot < items.length && amount > 0; slot++) {
                if (items[slot] == null) {
                    items[slot] = itemStacks[i].clone();
                    items[slot].setAmount(Math.min(amount, 64));
                    amount -= items[slot].getAmount();
                }
            }
            if (amount > 0) {
                ItemStack rest = itemStacks[i].clone();
                rest.setAmount(amount);
                leftOver.put(i, rest);
            }
        }

        return leftOver;
    }

    // Prints each slot that holds more than a blank filler pane
    public void printItems(String prefix) {
        for (int slot = 0; slot < items.length; slot++) {
            ItemStack item = items[slot];
            if (item != null && (item.getItemMeta().getLore() != null && !item.getItemMeta().getLore().isEmpty()
                    || !ChatColor.stripColor(String.valueOf(item.getItemMeta().getDisplayName())).isBlank())) {
                Bukkit.getServer().print(prefix + slot + ": " + item);
            }
        }
    }
}
