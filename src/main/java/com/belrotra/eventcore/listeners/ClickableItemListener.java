/*
 * Protects items that belong to registered hot bars. Each handler compares the item involved with
 * every ClickableItem of every HotBar using isSimilar. It then cancels placing the item, dropping
 * items not marked droppable and moving items not marked moveable, and it runs an item's click
 * handler on a right-click. The hot bars are read from the hot bar manager on each event, so a
 * newly added bar takes effect at once.
 */
package com.belrotra.eventcore.listeners;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.managers.hotbar.ClickableItem;
import com.belrotra.eventcore.managers.hotbar.HotBar;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class ClickableItemListener implements Listener {

    // Private Fields
    private EventCore main;

    // Constructor
    public ClickableItemListener() {
        this.main = EventCore.getInstance();
    }

    // Event Handlers
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        ItemStack itemStack = player.getItemInHand();

        // An empty hand never matches a hot bar item, so the scan is skipped.
        if (itemStack.getType() == Material.AIR) return;

        for (HotBar hotBar : main.getHotBarManager().getHotBars()) {
            for (ClickableItem clickableItem : hotBar.getClickableItems().values()) {
                if (itemStack.isSimilar(clickableItem.getItemStack())) {
                    event.setCancelled(true);
                    // break leaves only the inner loop, so the outer loop still scans the
                    // remaining hot bars and can only cancel again.
                    break;
                }
            }
        }
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack itemStack = player.getItemInHand();

        if (itemStack.getType() == Material.AIR) return;

        // Only right-clicks trigger handlers, and left-clicks with a hot bar item pass through
        // untouched.
        if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            for (HotBar hotBar : main.getHotBarManager().getHotBars()) {
                for (ClickableItem clickableItem : hotBar.getClickableItems().values()) {
                    if (itemStack.isSimilar(clickableItem.getItemStack())) {
                        event.setCancelled(true);
                        // Denying both the item use and the clicked block stops the item's own
                        // action and any interaction with the block, on top of the cancel.
                        event.setUseItemInHand(Event.Result.DENY);
                        event.setUseInteractedBlock(Event.Result.DENY);

                        // An item without a handler is still blocked, and continue keeps searching
                        // the same hot bar for another similar item that has one.
                        if (clickableItem.getClickHandler() == null) continue;

                        clickableItem.getClickHandler().executeAs(player);
                        break;
                    }
                }
            }
        }
    }

    @EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent event) {
        ItemStack itemStack = event.getItemDrop().getItemStack();

        for (HotBar hotBar : main.getHotBarManager().getHotBars()) {
            for (ClickableItem clickableItem : hotBar.getClickableItems().values()) {
                if (itemStack.isSimilar(clickableItem.getItemStack()) && !clickableItem.isDroppable()) {
                    event.setCancelled(true);
                    break;
                }
            }
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // getWhoClicked returns a HumanEntity, and the cast assumes the clicker is a Player.
        Player player = (Player) event.getWhoClicked();
        for (HotBar hotBar : main.getHotBarManager().getHotBars()) {
            for (ClickableItem clickableItem : hotBar.getClickableItems().values()) {
                // Each item gets three checks: the stack in the clicked slot, the stack on the
                // cursor, and, for number-key swaps, the stack in the targeted hotbar slot.
                if (event.getCurrentItem() != null && event.getCurrentItem().isSimilar(clickableItem.getItemStack()) && !clickableItem.isMoveable()) {
                    event.setCancelled(true);
                    event.setResult(Event.Result.DENY);
                    break;
                } else if (event.getCursor() != null && event.getCursor().isSimilar(clickableItem.getItemStack()) && !clickableItem.isMoveable()) {
                    event.setCancelled(true);
                    event.setResult(Event.Result.DENY);
                    break;
                } else if (event.getHotbarButton() != -1) {
                    if (player.getInventory().getItem(event.getHotbarButton()) != null &&
                            player.getInventory().getItem(event.getHotbarButton()).isSimilar(clickableItem.getItemStack()) &&
                            !clickableItem.isMoveable()) {
                        event.setCancelled(true);
                        event.setResult(Event.Result.DENY);
                        break;
                    }
                }
            }
        }
    }

}
