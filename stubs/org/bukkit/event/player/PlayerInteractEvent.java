// Stand-in for Bukkit's org.bukkit.event.player.PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends CancellablePlayerEvent {

    private final Action action;
    /**
     * Unlike Bukkit, these two results and the cancelled flag don't affect each other.
     */
    private Event.Result useItemInHand = Event.Result.DEFAULT;
    private Event.Result useInteractedBlock = Event.Result.DEFAULT;

    public PlayerInteractEvent(Player player, Action action) {
        super(player);
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    public void setUseItemInHand(Event.Result useItemInHand) {
        this.useItemInHand = useItemInHand;
    }

    public void setUseInteractedBlock(Event.Result useInteractedBlock) {
        this.useInteractedBlock = useInteractedBlock;
    }
}
