/*
 * Base for a named hotbar layout. Items are registered under string keys in a concurrent map, and
 * each subclass decides per player which items go in which inventory slot. The boolean
 * applyToPlayer can empty slots first, then asks getClickableItemsToApply for a slot-to-item map
 * and writes each item's stack into its slot. The single-item overload puts one item into one
 * slot, so item handlers can swap an item in place.
 */
package com.belrotra.eventcore.managers.hotbar;

import com.belrotra.eventcore.EventCore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public abstract class HotBar {

    private EventCore main = EventCore.getInstance();
    private Map<String, ClickableItem> clickableItems = new ConcurrentHashMap<>();
    private String id;

    public HotBar(String id) {
        this.id = id;
    }

    /**
     * Returns null for an unknown key, so a layout that asks for an unregistered key maps its slot
     * to null.
     */
    public ClickableItem getClickableItem(String id) {
        return clickableItems.get(id);
    }

    /**
     * Putting an existing key replaces the earlier item.
     */
    public void addClickableItem(String id, ClickableItem clickableItem) {
        clickableItems.put(id, clickableItem);
    }

    public void removeClickableItem(String id) {
        clickableItems.remove(id);
    }

    public void applyToPlayer(Player player, ClickableItem clickableItem, int slot) {
        player.getInventory().setItem(slot, null);
        player.getInventory().setItem(slot, clickableItem.getItemStack());
    }

    public void applyToPlayer(Player player, boolean clearHotBar) {
        if(clearHotBar) {
            // Empties slots 0 through 7 (i < 8) before the layout is written.
            for (int i = 0; i < 8; i++) {
                player.getInventory().setItem(i, null);
            }
        }

        Map<Integer, ClickableItem> clickableItemsToApply = getClickableItemsToApply(player);
        // A null value in the map, from an unregistered key, makes getItemStack throw a
        // NullPointerException.
        for (int slot : clickableItemsToApply.keySet())
            player.getInventory().setItem(slot, clickableItemsToApply.get(slot).getItemStack());
    }

    public abstract Map<Integer, ClickableItem> getClickableItemsToApply(Player player);

    public EventCore getMain() {
        return main;
    }

    public Map<String, ClickableItem> getClickableItems() {
        return clickableItems;
    }

    public String getId() {
        return id;
    }

    public void setMain(EventCore main) {
        this.main = main;
    }

    /**
     * Replaces the map outright, and later lookups and adds use the map as given.
     */
    public void setClickableItems(Map<String, ClickableItem> clickableItems) {
        this.clickableItems = clickableItems;
    }

    public void setId(String id) {
        this.id = id;
    }
}
