// Stand-in for Bukkit's org.bukkit.event.block.BlockPlaceEvent: the player's block in front of them.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.CancellablePlayerEvent;

public class BlockPlaceEvent extends CancellablePlayerEvent {

    public BlockPlaceEvent(Player player) {
        super(player);
    }
}
