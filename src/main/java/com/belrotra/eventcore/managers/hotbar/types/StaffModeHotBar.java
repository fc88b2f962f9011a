/*
 * Staff-mode layout. The constructor registers seven items under fixed keys.
 * getClickableItemsToApply always places five of them and adds the wand at slot 3 only for players
 * with the worldedit.wand permission. Vanish and unvanish share slot 8: each handler first swaps
 * in the other item through the single-slot applyToPlayer, then sets the staff manager's vanish
 * state and sends the first configured message line. All items are built with the moved, placed
 * and dropped flags false.
 */
package com.belrotra.eventcore.managers.hotbar.types;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.managers.hotbar.ClickableItem;
import com.belrotra.eventcore.managers.hotbar.HotBar;
import com.belrotra.eventcore.menusystem.menus.StaffOnlineMenu;
import com.belrotra.eventcore.utils.ColorUtils;
import com.belrotra.eventcore.utils.Constants;
import com.belrotra.eventcore.utils.ItemBuilder;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class StaffModeHotBar extends HotBar {

    /**
     * This field is separate from HotBar's. The overridden getMain and setMain read and write this
     * one, and the staff-online and vanish handlers use it too.
     */
    private EventCore main = EventCore.getInstance();

    public StaffModeHotBar(String id) {
        super(id);

        // Runs in the constructor, so every key looked up in getClickableItemsToApply is
        // registered before any layout is applied.
        registerClickableItems();
    }

    @Override
    public Map<Integer, ClickableItem> getClickableItemsToApply(Player player) {
        // A new map is built on each call, so the permission check runs for each player every
        // time.
        Map<Integer, ClickableItem> clickableItems = new HashMap<>();

        clickableItems.put(0, getClickableItem("teleport-compass"));
        clickableItems.put(1, getClickableItem("inventory-inspect"));
        clickableItems.put(2, getClickableItem("better-looking"));
        // Without the permission, slot 3 is absent from the map. Slots 3 to 6 are then left as
        // they were, or emptied if clearHotBar was true.
        if(player.hasPermission("worldedit.wand")) clickableItems.put(3, getClickableItem("world-edit-wand"));
        clickableItems.put(7, getClickableItem("staff-online"));
        // Slot 8 always starts with the unvanish item, whatever the player's current vanish state.
        clickableItems.put(8, getClickableItem("unvanish"));

        return clickableItems;
    }

    public void registerClickableItems() {
        addClickableItem("teleport-compass", new ClickableItem(
                player -> {
                },
                new ItemBuilder(Material.COMPASS)
                        .name(ColorUtils.translate("&bTeleport Compass"))
                        .build(),
                false, false, false));

        addClickableItem("inventory-inspect", new ClickableItem(
                player -> {
                },
                new ItemBuilder(Material.BOOK)
                        .name(ColorUtils.translate("&bInventory Inspect"))
                        .build(),
                false, false, false));

        addClickableItem("world-edit-wand", new ClickableItem(
                player -> {
                },
                new ItemBuilder(Material.WOODEN_AXE)
                        .name(ColorUtils.translate("&bWorld Edit Wand"))
                        .build(),
                false, false, false));

        addClickableItem("better-looking", new ClickableItem(
                player -> {
                },
                new ItemBuilder(Material.RED_CARPET)
                        .name(ColorUtils.translate("&bBetter Looking"))
                        .build(),
                false, false, false));

        // Builds a new menu from the player's menu util on every click.
        addClickableItem("staff-online", new ClickableItem(
                player -> new StaffOnlineMenu(main.getPlayerMenuUtil(player)).open(player),
                new ItemBuilder(Material.PLAYER_HEAD)
                        .name(ColorUtils.translate("&bStaff Online"))
                        .build(),
                false, false, false));

        addClickableItem("vanish", new ClickableItem(
                player -> {
                    // Slot 8 is swapped first, so the next use of that slot runs the unvanish
                    // handler; the two items keep toggling each other.
                    applyToPlayer(player, getClickableItem("unvanish"), 8);
                    main.getStaffManager().setVanish(player, true);
                    player.sendMessage(ColorUtils.translate(
                            Constants.STAFF_MANAGEMENT_MESSAGES.get("vanish.enabled").get(0)));
                },
                new ItemBuilder(Material.GRAY_DYE)
                        .name(ColorUtils.translate("&bVanish"))
                        .build(),
                false, false, false));

        addClickableItem("unvanish", new ClickableItem(
                player -> {
                    // Mirrors the vanish handler: puts vanish back in slot 8, then clears the
                    // vanish state.
                    applyToPlayer(player, getClickableItem("vanish"), 8);
                    main.getStaffManager().setVanish(player, false);
                    player.sendMessage(ColorUtils.translate(
                            Constants.STAFF_MANAGEMENT_MESSAGES.get("vanish.disabled").get(0)));
                },
                new ItemBuilder(Material.LIME_DYE)
                        .name(ColorUtils.translate("&bUnvanish"))
                        .build(),
                false, false, false));
    }

    @Override
    public EventCore getMain() {
        return main;
    }

    @Override
    public void setMain(EventCore main) {
        this.main = main;
    }
}
