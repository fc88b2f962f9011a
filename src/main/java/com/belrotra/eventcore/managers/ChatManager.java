/*
 * Keeps the server-wide chat controls: a mute flag and a slow-mode delay. For each of muting,
 * slowing and clearing it also records the UUID of the player who last did it and the time from
 * System.currentTimeMillis. Each action updates that state and then announces itself through
 * broadcastMessage, which passes the text through ColorUtils.translate and sends it to every
 * player. AsyncPlayerChatListener reads isMuted and getDelayAmount on every message.
 */
package com.belrotra.eventcore.managers;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.utils.ColorUtils;
import com.belrotra.eventcore.utils.Constants;

import java.util.UUID;

import org.bukkit.entity.Player;

public class ChatManager {

    // Private Fields
    private EventCore main;
    private boolean muted;
    private UUID toggledBy;
    private long lastToggledTime;
    /**
     * The number of seconds between a player's messages; the chat listener treats 0 as slow mode
     * being off.
     */
    private int delayAmount;
    private UUID slowedBy;
    private long lastSlowedTime;
    private UUID clearedBy;
    private long lastClearedTime;

    // Constructor
    public ChatManager() {
        this.main = EventCore.getInstance();
        this.muted = false;
        this.toggledBy = null;
        this.lastToggledTime = 0;
        this.delayAmount = 0;
        this.slowedBy = null;
        this.lastSlowedTime = 0;
        this.clearedBy = null;
        this.lastClearedTime = 0;
    }

    // Methods
    public void toggleChat(Player player) {
        // The actor and the time are recorded for both directions of the toggle.
        this.toggledBy = player.getUniqueId();
        this.lastToggledTime = System.currentTimeMillis();

        if (muted) {
            muted = false;
            broadcastMessage(Constants.CHAT_MANAGEMENT_MESSAGES
                .get("unmuted").get(0)
                .replace("%player%", player.getName()));

        } else {
            muted = true;
            broadcastMessage(Constants.CHAT_MANAGEMENT_MESSAGES
                .get("muted").get(0)
                .replace("%player%", player.getName()));
        }
    }

    /**
     * Sets the delay without any range check. The broadcast makes the unit plural, so 1 reads "1
     * &csecond" and 5 reads "5 &cseconds". A value of 0 turns slow mode off in the listener but
     * still announces "0 &csecond".
     */
    public void slowChat(Player player, int amount) {
        this.delayAmount = amount;
        this.slowedBy = player.getUniqueId();
        this.lastSlowedTime = System.currentTimeMillis();
        broadcastMessage(Constants.CHAT_MANAGEMENT_MESSAGES
                .get("slowed").get(0)
                .replace("%player%", player.getName())
                .replace("%amount%", amount + " &csecond" + (amount > 1 ? "s" : "")));
    }

    public void clearChat(Player player) {
        // One hundred blank broadcasts scroll earlier chat out of view for every player before the
        // announcement is sent.
        for (int i = 0; i < 100; i++) {
            broadcastMessage("");
        }
        this.clearedBy = player.getUniqueId();
        this.lastClearedTime = System.currentTimeMillis();
        broadcastMessage(Constants.CHAT_MANAGEMENT_MESSAGES
                .get("cleared").get(0)
                .replace("%player%", player.getName()));
    }

    public void broadcastMessage(String message) {
        main.getServer().broadcastMessage(ColorUtils.translate(message));
    }

    // Getters
    public EventCore getMain() {
        return main;
    }
    public boolean isMuted() {
        return muted;
    }
    public UUID getToggledBy() {
        return toggledBy;
    }
    public long getLastToggledTime() {
        return lastToggledTime;
    }
    public int getDelayAmount() {
        return delayAmount;
    }
    public UUID getSlowedBy() {
        return slowedBy;
    }
    public long getLastSlowedTime() {
        return lastSlowedTime;
    }
    public UUID getClearedBy() {
        return clearedBy;
    }
    public long getLastClearedTime() {
        return lastClearedTime;
    }

    // Setters
    public void setMain(EventCore main) {
        this.main = main;
    }
    public void setMuted(boolean muted) {
        this.muted = muted;
    }
    public void setToggledBy(UUID toggledBy) {
        this.toggledBy = toggledBy;
    }
    public void setLastToggledTime(long lastToggledTime) {
        this.lastToggledTime = lastToggledTime;
    }
    public void setDelayAmount(int delayAmount) {
        this.delayAmount = delayAmount;
    }
    public void setSlowedBy(UUID slowedBy) {
        this.slowedBy = slowedBy;
    }
    public void setLastSlowedTime(long lastSlowedTime) {
        this.lastSlowedTime = lastSlowedTime;
    }
    public void setClearedBy(UUID clearedBy) {
        this.clearedBy = clearedBy;
    }
    public void setLastClearedTime(long lastClearedTime) {
        this.lastClearedTime = lastClearedTime;
    }
}
