/*
 * Shows a 27-slot chat admin menu with three buttons built from the chat manager's current state,
 * and turns clicks on them into chat manager calls. The click handler picks an action by the
 * clicked item's material, then opens a new instance carrying the pending delay value, so the
 * buttons are rebuilt from the updated state. The delay shown on the slow button is kept only in
 * the menu instance and passed on through the constructor on each reopen.
 */
package com.belrotra.eventcore.menusystem.menus;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.menusystem.ItemStackButton;
import com.belrotra.eventcore.menusystem.Menu;
import com.belrotra.eventcore.menusystem.PlayerMenuUtil;
import com.belrotra.eventcore.utils.ColorUtils;
import com.belrotra.eventcore.utils.Utils;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ChatManageMenu extends Menu {

    private EventCore main = EventCore.getInstance();
    /**
     * Pending slow-chat delay in seconds. It changes on left or right click and reaches the chat
     * manager only on a shift-click.
     */
    private int delayAmount = 0;

    public ChatManageMenu(PlayerMenuUtil playerMenuUtil, int delayAmount) {
        super(playerMenuUtil);
        this.delayAmount = delayAmount;
    }

    @Override
    public String getMenuName() {
        return ColorUtils.translate("&b&lChat Management");
    }

    @Override
    public int getSlots() {
        return 27;
    }

    /**
     * This function handle what happens when the player selects the item in the inventory
     * @param event
     */
    @Override
    public void handleMenu(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();

        // if the clicked item is null, ignore it
        if (event.getCurrentItem() == null) {
            return;
        }

        // Acts only when the open view's title equals the same translated string that getMenuName
        // returns, so clicks in views with other titles are ignored.
        if (event.getView().getTitle().equalsIgnoreCase(ColorUtils.translate("&b&lChat Management"))) {
            switch (event.getCurrentItem().getType()) {
                case DIAMOND_SWORD:
                    main.getChatManager().toggleChat(player);
                    break;
                case SOUL_SAND:
                    switch (event.getClick()) {
                        case LEFT:
                            delayAmount++;
                            break;
                        case RIGHT:
                            // At 0, a right click returns before the reopen below, so the counter
                            // never goes negative and the menu stays as it is.
                            if (delayAmount <= 0) {
                                return;
                            }

                            delayAmount--;
                            break;
                        case SHIFT_LEFT:
                        case SHIFT_RIGHT:
                            // Both shift clicks apply the current pending value. The value is kept
                            // afterwards, so it can be applied again without adjusting it.
                            main.getChatManager().slowChat(player, delayAmount);
                            break;
                        default:
                            break;
                    }
                    break;
                case GLASS:
                    main.getChatManager().clearChat(player);
                    break;
            }

            // Runs after any click in this view that was not stopped early, including items that
            // match no case, so the menu shows the latest chat state and delay.
            new ChatManageMenu(playerMenuUtil, delayAmount).open(player);
        }
    }

    /**
     * Set the items into the inventory
     * @param player
     */
    @Override
    public void setMenuItems(Player player) {
        // build chat mute button
        ItemStackButton muteChatItemStackButton = new ItemStackButton(ColorUtils.translate("&b&lToggle Chat"),
                ColorUtils.translate(Arrays.asList(
                        "&fMuted: " + (main.getChatManager().isMuted() ? "&aYes" : "&cNo"),
                        "&fToggled By: &3" + (main.getChatManager().getToggledBy() == null ? "None" : main.getServer().getOfflinePlayer(main.getChatManager().getToggledBy()).getName()),
                        "&fLast Toggled: &3" + (main.getChatManager().getLastToggledTime() == 0 ? "Never" : Utils.getTimeAsAString(main.getChatManager().getLastToggledTime())),
                        "",
                        "&bClick to mute the chat"
                )),
                Material.DIAMOND_SWORD, 0, 1);

        // The first lore line shows the chat manager's active delay, while the shift-click line
        // shows the pending delayAmount. The two differ until a shift-click. The plural "s" is
        // added only above 1, so a delay of 0 reads "0 second".
        ItemStackButton slowChatItemStackButton = new ItemStackButton(ColorUtils.translate("&b&lSlow Chat"),
                ColorUtils.translate(Arrays.asList(
                        "&fDelay Amount: &3" + main.getChatManager().getDelayAmount(),
                        "&fSlowed By: &3" + (main.getChatManager().getSlowedBy() == null ? "None" : main.getServer().getOfflinePlayer(main.getChatManager().getSlowedBy()).getName()),
                        "&fLast Slowed: &3" + (main.getChatManager().getLastSlowedTime() == 0 ? "Never" : Utils.getTimeAsAString(main.getChatManager().getLastSlowedTime())),
                        "",
                        "&bShift click to slow the chat for &3" + delayAmount + " &3second" + (delayAmount > 1 ? "s" : ""),
                        "",
                        "&fLeft Click: &3+1",
                        "&fRight Click: &3-1"
                )),
                Material.SOUL_SAND, 0, 1);

        ItemStackButton clearChatItemStackButton = new ItemStackButton(ColorUtils.translate("&b&lClear Chat"),
                ColorUtils.translate(Arrays.asList(
                        "&fCleared By: &3" + (main.getChatManager().getClearedBy() == null ? "None" : main.getServer().getOfflinePlayer(main.getChatManager().getClearedBy()).getName()),
                        "&fLast Cleared: &3" + (main.getChatManager().getLastClearedTime() == 0 ? "Never" : Utils.getTimeAsAString(main.getChatManager().getLastClearedTime())),
                        "",
                        "&bClick to clear the chat"
                )),
                Material.GLASS, 0, 1);

        // build item stacks
        ItemStack muteChatItemStack = muteChatItemStackButton.makeItemStack();
        ItemStack slowChatItemStack = slowChatItemStackButton.makeItemStack();
        ItemStack clearChatItemStack = clearChatItemStackButton.makeItemStack();

        // set item slots
        setFillerGlass();
        // In the 3x9 grid, slots 11, 13 and 15 are columns 2, 4 and 6 (counting from 0) of the
        // middle row. They are placed after setFillerGlass so that the buttons are written last in
        // those slots.
        inventory.setItem(11, muteChatItemStack);
        inventory.setItem(13, slowChatItemStack);
        inventory.setItem(15, clearChatItemStack);
    }
}
