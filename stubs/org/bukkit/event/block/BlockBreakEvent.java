// Stand-in for Bukkit's org.bukkit.event.block.BlockBreakEvent: the player's block in front of them.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.CancellablePlayerEvent;

public class BlockBreakEvent extends CancellablePlayerEvent {

    public BlockBreakEvent(Player player) {
        super(player);
    }
}
