/*
 * Builds player-head items in a fluent style. Each setter stores its value and returns this, so
 * calls can be chained before makeItemStack assembles the stack. The material, amount and
 * durability keep their field defaults because no setter changes them.
 */
package com.belrotra.eventcore.utils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class PlayerHeadUtils {
    private Material material = Material.PLAYER_HEAD;
    private short durability = 3;
    private int amount = 1;
    private String name;
    private String owner = "steve";
    private List<String> lore;

    public PlayerHeadUtils name(final String name) {
        this.name = name;
        return this;
    }

    public PlayerHeadUtils owner(final String owner) {
        this.owner = owner;
        return this;
    }

    public PlayerHeadUtils lore(final List<String> lore) {
        this.lore = lore;
        return this;
    }

    /**
     * Each call creates a fresh stack from the current fields, so one builder can produce several
     * items.
     */
    public ItemStack makeItemStack() {
        final ItemStack itemStack = new ItemStack(this.material);
        final SkullMeta meta = (SkullMeta) itemStack.getItemMeta();
        itemStack.setAmount(this.amount);
        itemStack.setDurability(this.durability);

        // The name is prefixed with &r before translation.
        if (this.name != null) meta.setDisplayName(ColorUtils.translate("&r" + this.name));
        // An empty or null lore is skipped, so the item keeps its default lore.
        if (this.lore != null && this.lore.size() > 0) meta.setLore(ColorUtils.translate(this.lore));

        meta.setOwner(this.owner);
        // The edited meta has to be written back, because Bukkit's getItemMeta returns a copy.
        itemStack.setItemMeta(meta);

        return itemStack;
    }
}
