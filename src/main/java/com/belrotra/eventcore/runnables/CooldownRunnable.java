/*
 * Ages chat cooldowns on each run. It bumps a shared counter, lowers each online player's
 * remaining cooldown by one, and removes that player from both cooldown maps once the count
 * reaches zero. The counter goes back to zero once it reaches the chat manager's delay amount.
 */
package com.belrotra.eventcore.runnables;

import com.belrotra.eventcore.EventCore;

import org.bukkit.entity.Player;

public class CooldownRunnable implements Runnable {

    private EventCore main = EventCore.getInstance();

    @Override
    public void run() {

        main.getCooldownManager().setChatCooldownCount(main.getCooldownManager().getChatCooldownCount() + 1);

        for(Player player : main.getServer().getOnlinePlayers()) {
            if(main.getCooldownManager().isOnChatCooldown(player.getUniqueId())) {
                int count = main.getCooldownManager().getChatCooldownTime(player.getUniqueId());

                count--;

                main.getCooldownManager().setChatCooldownTime(player.getUniqueId(), count);

                // Only an exact zero clears the entry, and offline players are never visited, so
                // their counts stay where they are.
                if(count == 0) {
                    main.getCooldownManager().getChatCooldown().remove(player.getUniqueId());
                    main.getCooldownManager().getChatCooldownTime().remove(player.getUniqueId());
                }
            }
        }

        if(main.getCooldownManager().getChatCooldownCount() >= main.getChatManager().getDelayAmount()) {
            main.getCooldownManager().setChatCooldownCount(0);
        }
    }
}
