/*
 * Cancels block placing and breaking for players who are not bypassed, unless the current event
 * has events switched on together with the matching place or break flag. Both handlers read the
 * event and the bypass set afresh on each call, so changes take effect at once.
 */
package com.belrotra.eventcore.listeners;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.managers.event.Event;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockListener implements Listener {

    // Private Fields
    private EventCore main;

    // Constructor
    public BlockListener() {
        // The plugin instance must already exist when this listener is built.
        this.main = EventCore.getInstance();
    }

    // Event Handlers
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        Event gameEvent = main.getEventManager().getEvent();

        // The action is allowed when the player is bypassed or when both flags are on. For
        // example, events on with placing off cancels, and events off cancels whatever the placing
        // flag says.
        if (!isBypassed(event.getPlayer()) && !(gameEvent.isEventsEnabled() && gameEvent.isBlockPlaceEventEnabled())) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Event gameEvent = main.getEventManager().getEvent();

        if (!isBypassed(event.getPlayer()) && !(gameEvent.isEventsEnabled() && gameEvent.isBlockBreakEventEnabled())) {
            event.setCancelled(true);
        }
    }

    private boolean isBypassed(Player player) {
        // Bypass is a UUID membership check against the staff manager's set.
        return main.getStaffManager().getPlayersBypassed().contains(player.getUniqueId());
    }

}
