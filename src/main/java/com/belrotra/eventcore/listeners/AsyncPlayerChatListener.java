/*
 * Gatekeeps each chat message: a global mute cancels it, and an active per-player cooldown cancels
 * it and tells the sender the time left. Otherwise the player's stored chat colour is put in front
 * of the text and a new cooldown starts. Mute and delay state come from ChatManager and cooldowns
 * from CooldownManager.
 */
package com.belrotra.eventcore.listeners;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.playerdata.PlayerData;
import com.belrotra.eventcore.utils.ColorUtils;
import com.belrotra.eventcore.utils.Constants;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AsyncPlayerChatListener implements Listener {

    // Private Fields
    private EventCore main;

    // Constructor
    public AsyncPlayerChatListener() {
        this.main = EventCore.getInstance();
    }

    // Event Handlers
    @EventHandler
    public void onAsyncPlayerChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        // For a UUID with no stored record this yields a new default PlayerData rather than null.
        PlayerData playerData = main.getPlayerDataManager().getPlayerData(player.getUniqueId());

        // Chat Mute
        if (main.getChatManager().isMuted()) {
            event.setCancelled(true);
            player.sendMessage(ColorUtils.translate(Constants.LISTENER_MESSAGES.get("chat-muted").get(0)));
            return;
        }

        // Chat Cooldown
        if (!player.hasPermission(Constants.PERMISSION_NODES.get("chat.bypass")) && main.getChatManager().getDelayAmount() > 0 &&
                main.getCooldownManager().isOnChatCooldown(player.getUniqueId())) {
            // The remaining time is split for mm:ss display, so 75 gives 1 and 15 and is shown as
            // 01:15.
            int minutes = main.getCooldownManager().getChatCooldownTime(player.getUniqueId()) / 60;
            int seconds = main.getCooldownManager().getChatCooldownTime(player.getUniqueId()) % 60;
            event.setCancelled(true);
            for (String string : Constants.LISTENER_MESSAGES.get("chat-cooldown")) {
                player.sendMessage(ColorUtils.translate(string.replace("%time%", String.format("%02d:%02d", minutes, seconds))));
            }
            return;
        }

        // Set Chat Color
        if (playerData.getChatColor() != null) {
            event.setMessage(playerData.getChatColor() + event.getMessage());
        }

        // Set Chat Cooldown
        if (main.getChatManager().getDelayAmount() > 0) main.getCooldownManager().setChatCooldown(player.getUniqueId(), main.getChatManager().getDelayAmount());
    }

}
