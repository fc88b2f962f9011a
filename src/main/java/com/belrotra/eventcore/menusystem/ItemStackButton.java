/*
 * Describes a menu button by name, lore, material, durability and amount, and builds a fresh
 * ItemStack from these on each makeItemStack call. Name and lore are applied as given, without the
 * colour translation that Menu.makeItemStack does.
 */
package com.belrotra.eventcore.menusystem;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStackButton {

    private final String name;
    private final List<String> lore;
    private final Material material;
    private final short durability;
    private final int amount;

    public ItemStackButton(String name, List<String> lore, Material material, int durability, int amount) {
        this.name = name;
        this.lore = lore;
        this.material = material;
        // The cast keeps the low 16 bits, so values outside the short range wrap; for example,
        // 70000 becomes 4464.
        this.durability = (short) durability;
        this.amount = amount;
    }

    public ItemStack makeItemStack() {
        ItemStack itemStack = new ItemStack(material, amount);
        ItemMeta itemMeta = itemStack.getItemMeta();

        itemStack.setDurability(durability);
        itemMeta.setDisplayName(name);
        itemMeta.setLore(lore);
        itemStack.setItemMeta(itemMeta);

        return itemStack;
    }
}
