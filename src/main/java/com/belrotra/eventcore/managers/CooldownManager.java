/*
 * Tracks chat cooldowns per player: a set marks who is on cooldown and a map holds each player's
 * time, which the chat listener formats as seconds. setChatCooldown fills both together, and the
 * listener calls isOnChatCooldown before it reads the time.
 */
package com.belrotra.eventcore.managers;

import com.belrotra.eventcore.EventCore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CooldownManager {

    // Private Fields
    private EventCore main;
    private Set<UUID> chatCooldown;
    private Map<UUID, Integer> chatCooldownTime;
    private int chatCooldownCount;

    // Constructor
    public CooldownManager() {
        this.main = EventCore.getInstance();
        this.chatCooldown = new HashSet<>();
        this.chatCooldownTime = new HashMap<>();
        this.chatCooldownCount = 0;
    }

    // Methods
    public int getChatCooldownTime(UUID player) {
        // Unboxing throws NullPointerException when the UUID has no time entry, so call
        // isOnChatCooldown first.
        return chatCooldownTime.get(player);
    }

    public void setChatCooldown(UUID player, int time) {
        chatCooldown.add(player);
        chatCooldownTime.put(player, time);
    }

    /**
     * Replaces only the stored time. It does not add the player to the cooldown set, so it cannot
     * start a cooldown.
     */
    public void setChatCooldownTime(UUID player, int time) {
        chatCooldownTime.remove(player);
        chatCooldownTime.put(player, time);
    }

    public boolean isOnChatCooldown(UUID player) {
        return chatCooldown.contains(player);
    }

    // Getters
    public EventCore getMain() {
        return main;
    }
    public Set<UUID> getChatCooldown() {
        return chatCooldown;
    }
    public Map<UUID, Integer> getChatCooldownTime() {
        return chatCooldownTime;
    }
    public int getChatCooldownCount() {
        return chatCooldownCount;
    }

    // Setters
    public void setMain(EventCore main) {
        this.main = main;
    }
    public void setChatCooldown(Set<UUID> chatCooldown) {
        this.chatCooldown = chatCooldown;
    }
    public void setChatCooldownTime(Map<UUID, Integer> chatCooldownTime) {
        this.chatCooldownTime = chatCooldownTime;
    }
    public void setChatCooldownCount(int chatCooldownCount) {
        this.chatCooldownCount = chatCooldownCount;
    }
}
