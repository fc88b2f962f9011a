package com.belrotra.eventcore.menusystem;

import com.belrotra.eventcore.utils.ColorUtils;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class PaginatedMenu extends Menu {
    //Keeps track of what page the menu is on.
    protected int page = 0;

    /**
     * Two rows of nine slots hold items, so slots 0 to 17; the third row (18 to 26) is the nav
     * panel, which assumes a 27-slot inventory.
     */
    protected int maxItemsPerPage = 18; //We would have 2 rows for item and one for nav panel

    //Keeps track of the index
    protected int index = 0;


    public PaginatedMenu(PlayerMenuUtil playerMenuUtil) {
        super(playerMenuUtil);

    }

    /**
     * Creates the nav panel at the bottom
     */
    public void addMenuBorder() {
        //Builds the previous page button
        ItemStack previousPageItemStack = new ItemStack(Material.OAK_BUTTON, 1);
        ItemMeta previousPageItemMeta = previousPageItemStack.getItemMeta();
        previousPageItemMeta.setDisplayName(ColorUtils.translate("&ePrevious Page"));
        previousPageItemStack.setItemMeta(previousPageItemMeta);

        //Gives the nav items (prev | close | next)
        inventory.setItem(18, previousPageItemStack);
        inventory.setItem(22, makeItemStack(Material.BARRIER,  ChatColor.DARK_RED + "Close", ""));

        //Builds the next page button
        ItemStack nextPageItemStack = new ItemStack(Material.STONE_BUTTON, 1);
        ItemMeta nextPageItemMeta = nextPageItemStack.getItemMeta();
        nextPageItemMeta.setDisplayName(ColorUtils.translate("&eNext Page"));
        nextPageItemStack.setItemMeta(nextPageItemMeta);

        //Fills the right panels
        inventory.setItem(26, nextPageItemStack);

        //This is going to fill the bottom row
        for (int i = 18; i < 26; i++) {
            // Nav items are placed before this loop, so only the empty slots between them get
            // filler and the buttons at 18 and 22 are kept; slot 26 is outside the loop because
            // the next button already holds it.
            if (inventory.getItem(i) == null) {
                inventory.setItem(i, FILLER_GLASS);
            }
        }
    }

    public int getMaxItemsPerPage() {
        return maxItemsPerPage;
    }
}
