/*
 * Shows the current event's team spawn points as a paginated chest menu of ender-eye buttons,
 * where a left click removes a point and a right click moves it to the clicker's position.
 * setMenuItems fills the slots left open by the border and labels each point with a 1-based number
 * that runs on across pages, and handleMenu reads that number back from the last word of the item
 * name to find the list entry. Both methods work directly on the event's spawn point list, so
 * edits apply at once and the menu is reopened to rebuild its items. The page and index fields
 * come from PaginatedMenu and are shared between building and click handling.
 */
package com.belrotra.eventcore.menusystem.menus;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.menusystem.ItemStackButton;
import com.belrotra.eventcore.menusystem.PaginatedMenu;
import com.belrotra.eventcore.menusystem.PlayerMenuUtil;
import com.belrotra.eventcore.utils.ColorUtils;
import com.belrotra.eventcore.utils.CustomLocation;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class TeamSpawnPointsMenu extends PaginatedMenu {

    private EventCore main = EventCore.getInstance();

    public TeamSpawnPointsMenu(PlayerMenuUtil playerMenuUtil) {
        super(playerMenuUtil);
    }

    @Override
    public String getMenuName() {
        return ColorUtils.translate("&b&lTeam Spawn Points");
    }

    @Override
    public int getSlots() {
        return 27;
    }

    @Override
    public void handleMenu(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();

        if(event.getCurrentItem() == null) return;

        // Clicks are acted on only when the open view's title matches this menu's name.
        if(event.getView().getTitle().equalsIgnoreCase(ColorUtils.translate("&b&lTeam Spawn Points"))) {

            ItemStack clickedItem = event.getCurrentItem();

            // Navigation buttons are recognised by their colour-stripped display name, so this
            // expects every clicked item to have item meta.
            switch (ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName())) {
                case "Previous Page":
                    if(page == 0) {
                        player.sendMessage(ColorUtils.translate("&aYou're on the first page"));
                    }else {
                        page = page -1;
                        super.open(player);
                    }
                    return;
                case "Close":
                    player.closeInventory();
                    return;
                case "Next Page":
                    // index still holds the last list position reached when the page was built,
                    // and its value before the increment decides whether another page opens.
                    if(index++ < main.getEventManager().getEvent().getTeamSpawnPoints().size()) {
                        page = page + 1;
                        super.open(player);
                    }else {
                        player.sendMessage(ColorUtils.translate("&aYou're on the last page"));
                    }
                    return;
            }

            // Only ender eyes stand for spawn points, so border and other filler items stop here.
            if(clickedItem.getType() != Material.ENDER_EYE) return;

            // For "Team Spawn Point 3", the text after the last space is "3", which parses to 3.
            int teamSpawnPointID = Integer.parseInt(ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()).substring(ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()).lastIndexOf(' ') + 1));

            // The label is 1-based, so point 3 is list entry 2.
            CustomLocation teamSpawnPoint = main.getEventManager().getEvent().getTeamSpawnPoints().get(teamSpawnPointID - 1);

            switch (event.getClick()) {
                case LEFT:
                    // Removal shifts every later point down one place, so their numbers drop by
                    // one when the menu is rebuilt.
                    main.getEventManager().getEvent().getTeamSpawnPoints().remove(teamSpawnPoint);
                    break;
                case RIGHT:
                    // update team spawnpoint location for that number
                    main.getEventManager().getEvent().getTeamSpawnPoints().remove(teamSpawnPoint);
                    // The new location goes back in at the same position, so the point keeps its
                    // number.
                    main.getEventManager().getEvent().getTeamSpawnPoints().add(teamSpawnPointID - 1, CustomLocation.fromBukkitLocation(player.getLocation()));
                    break;
            }

            // after click update the item
            new TeamSpawnPointsMenu(playerMenuUtil).open(player);

        }
    }

    @Override
    public void setMenuItems(Player player) {
        addMenuBorder();

        // If getMaxItemsPerPage returned 7, page 2 would start its labels at 15, which matches the
        // list position plus one.
        int number = getMaxItemsPerPage() * page + 1;

        if(!main.getEventManager().getEvent().getTeamSpawnPoints().isEmpty()) {
            for (int i = 0; i < getMaxItemsPerPage(); i++) {
                index = getMaxItemsPerPage() * page + i;
                // Stops on the last page once the list runs out before the page is full.
                if (index >= main.getEventManager().getEvent().getTeamSpawnPoints().size()) break;
                if (main.getEventManager().getEvent().getTeamSpawnPoints().get(index) != null) {
                    CustomLocation teamSpawnPoint = main.getEventManager().getEvent().getTeamSpawnPoints().get(index);

                    if(teamSpawnPoint != null) {
                        ItemStackButton teamSpawnPointItemStackButton = new ItemStackButton(ColorUtils.translate("&b&lTeam Spawn Point " + number),
                                ColorUtils.translate(Arrays.asList("&7» &3" + Math.floor(teamSpawnPoint.toBukkitLocation().getX()) + "&7, &3" + Math.floor(teamSpawnPoint.toBukkitLocation().getY()) + "&7, &3" + Math.floor(teamSpawnPoint.toBukkitLocation().getZ()) + " &7(&f" + teamSpawnPoint.toBukkitLocation().getWorld().getName() + "&7)",
                                        "",
                                        "&fLeft Click: &3Remove",
                                        "&fRight Click: &3Change")),
                                Material.ENDER_EYE, 0, 1);
                        number = number + 1;
                        ItemStack teamSpawnPointItemStack = teamSpawnPointItemStackButton.makeItemStack();
                        // addItem puts each point in the first empty slot, after the border has
                        // taken its slots.
                        inventory.addItem(teamSpawnPointItemStack);
                    }
                }
            }
        }

    }
}
