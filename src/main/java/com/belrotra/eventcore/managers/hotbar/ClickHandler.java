/*
 * Single-method callback that receives the player a hotbar item acts on.
 */
package com.belrotra.eventcore.managers.hotbar;

import org.bukkit.entity.Player;

public interface ClickHandler {

    void executeAs(Player player);

}
