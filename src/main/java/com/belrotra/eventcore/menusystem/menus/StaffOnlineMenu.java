/*
 * Lists online players who hold the staff mode permission as player heads across pages, and
 * teleports the clicker to the one chosen. The constructor takes a single snapshot of qualifying
 * players. Page changes reopen the same instance, so players who join later are not shown until a
 * new menu is created. setMenuItems fills one page using the page and index fields inherited from
 * PaginatedMenu, and handleMenu moves the page and reopens.
 */
package com.belrotra.eventcore.menusystem.menus;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.menusystem.PaginatedMenu;
import com.belrotra.eventcore.menusystem.PlayerMenuUtil;
import com.belrotra.eventcore.utils.ColorUtils;
import com.belrotra.eventcore.utils.PlayerHeadUtils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class StaffOnlineMenu extends PaginatedMenu {

    private EventCore main = EventCore.getInstance();
    private List<Player> players = new ArrayList<>();

    public StaffOnlineMenu(PlayerMenuUtil playerMenuUtil) {
        super(playerMenuUtil);

        for(Player playerOnline : main.getServer().getOnlinePlayers()) {
            if(!playerOnline.hasPermission("eventcore.command.staffmode")) continue;

            players.add(playerOnline);
        }
    }

    @Override
    public String getMenuName() {
        return ColorUtils.translate("&b&lStaff Online");
    }

    @Override
    public int getSlots() {
        return 27;
    }

    @Override
    public void handleMenu(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        Player target;

        if(event.getCurrentItem() == null) return;

        if(!event.getView().getTitle().equalsIgnoreCase(ColorUtils.translate("&b&lStaff Online"))) return;

        // Navigation buttons are recognised by their colour-stripped display name rather than by
        // material.
        switch(ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName())) {
            case "Previous Page":
                if(page == 0) {
                    player.sendMessage(ColorUtils.translate("&aYou're on the first page"));
                } else {
                    page--;
                    open(player);
                }

                break;
            case "Close":
                player.closeInventory();
                break;
            case "Next Page":
                // Compares the index left by the last setMenuItems run before incrementing it.
                // With 3 players on one page, the loop stops with index 3, so 3 < 3 fails and the
                // last-page message is sent.
                if(index++ < players.size()) {
                    page++;
                    open(player);
                } else {
                    player.sendMessage(ColorUtils.translate("&aYou're on the last page"));
                }

                break;
        }

        // Runs after the switch for every click. Only head items carry SkullMeta, and their owner
        // name is resolved to an online player.
        if(!(event.getCurrentItem().getItemMeta() instanceof SkullMeta)) return;

        target = main.getServer().getPlayerExact(((SkullMeta) event.getCurrentItem().getItemMeta()).getOwner());

        // getPlayerExact returns null once the owner is no longer online, so clicking a stale head
        // does nothing.
        if(target == null) return;

        player.closeInventory();
        player.teleport(target);
        player.sendMessage(ColorUtils.translate("&aTeleported to &a&l" + target.getName()));
    }

    @Override
    public void setMenuItems(Player player) {
        addMenuBorder();

        if(players.isEmpty()) return;

        for(int i = 0; i < getMaxItemsPerPage(); i++) {
            // Computes the absolute position in players for this page. With page 1 and i 0, it
            // equals getMaxItemsPerPage().
            index = getMaxItemsPerPage() * page + i;

            if(index >= players.size()) break;

            if(players.get(index) == null) continue;

            Player playerOnline = players.get(index);

            if(playerOnline == null) continue;

            List<String> lore = new ArrayList<>();
            lore.add(ColorUtils.translate("&fStaff Mode: " + (main.getStaffManager().isPlayerInStaffMode(playerOnline) ? "&aEnabled" : "&cDisabled")));
            lore.add(ColorUtils.translate("&fVanish: " + (main.getStaffManager().isPlayerVanished(playerOnline) ? "&aEnabled" : "&cDisabled")));
            lore.add(ColorUtils.translate(""));
            lore.add(ColorUtils.translate("&bClick to teleport"));

            PlayerHeadUtils playerHeadUtils = new PlayerHeadUtils();
            playerHeadUtils.name(playerOnline.getDisplayName());
            playerHeadUtils.lore(lore);
            playerHeadUtils.owner(playerOnline.getName());

            ItemStack itemStack = playerHeadUtils.makeItemStack();

            // addItem takes the first empty slot, so the heads fill the space the border left
            // free, in list order.
            inventory.addItem(itemStack);
        }
    }
}
