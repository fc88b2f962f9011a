/*
 * Loads message text and a few settings from the plugin's messages and main configuration files
 * into public static maps keyed by short dotted names. The constructor fetches the plugin instance
 * and then fills every map in one pass, so it can only run once that instance and its configs are
 * available. Because the maps are static and shared, building another instance overwrites the same
 * keys in place, and all readers see the most recent values. Every message map holds lists, so
 * callers can send single-line and multi-line messages the same way.
 */
package com.belrotra.eventcore.utils;

import com.belrotra.eventcore.EventCore;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Constants {

    /**
     * Only used inside the constructor to reach the two configuration files.
     */
    private EventCore main;

    /**
     * Static and non-final, so every instance writes into, and every caller reads from, this one
     * shared map.
     */
    public static Map<String, List<String>> COMMAND_MESSAGES = new HashMap<>();
    public static Map<String, List<String>> LISTENER_MESSAGES = new HashMap<>();
    public static Map<String, List<String>> CHAT_MANAGEMENT_MESSAGES = new HashMap<>();
    public static Map<String, List<String>> STAFF_MANAGEMENT_MESSAGES = new HashMap<>();
    /**
     * Plain string values, unlike the message maps, because each setting is a single value rather
     * than lines to send.
     */
    public static Map<String, String> INFORMATION = new HashMap<>();
    public static Map<String, String> PERMISSION_NODES = new HashMap<>();

    public Constants() {
        this.main = EventCore.getInstance();

        // Help text is read with getStringList so that every configured line is kept in order.
        COMMAND_MESSAGES.put("chat.help", main.getMessagesConfig().getConfig().getStringList("MESSAGES.COMMANDS.CHAT.HELP"));
        // Single-line messages are wrapped with Collections.singletonList, which gives an
        // immutable one-element list, so callers must not add to it.
        COMMAND_MESSAGES.put("chat.slow.invalid-argument", Collections.singletonList(main.getMessagesConfig().getConfig().getString("MESSAGES.COMMANDS.CHAT.SLOW.INVALID-ARGUMENT")));
        COMMAND_MESSAGES.put("chat.slow.invalid-amount", Collections.singletonList(main.getMessagesConfig().getConfig().getString("MESSAGES.COMMANDS.CHAT.SLOW.INVALID-AMOUNT")));

        COMMAND_MESSAGES.put("chat-color.usage", Collections.singletonList(main.getMessagesConfig().getConfig().getString("MESSAGES.COMMANDS.CHAT-COLOR.USAGE")));
        COMMAND_MESSAGES.put("chat-color.set", Collections.singletonList(main.getMessagesConfig().getConfig().getString("MESSAGES.COMMANDS.CHAT-COLOR.SET")));

        COMMAND_MESSAGES.put("set-spawn.spawn-set", Collections.singletonList(main.getMessagesConfig().getConfig().getString("MESSAGES.COMMANDS.SET-SPAWN.SPAWN-SET")));

        COMMAND_MESSAGES.put("staff-mode.enabled", Collections.singletonList(main.getMessagesConfig().getConfig().getString("MESSAGES.COMMANDS.STAFF-MODE.ENABLED")));
        COMMAND_MESSAGES.put("staff-mode.disabled", Collections.singletonList(main.getMessagesConfig().getConfig().getString("MESSAGES.COMMANDS.STAFF-MODE.DISABLED")));

        COMMAND_MESSAGES.put("bypass-mode.enabled", Collections.singletonList(main.getMessagesConfig().getConfig().getString("MESSAGES.COMMANDS.BYPASS-MODE.ENABLED")));
        COMMAND_MESSAGES.put("bypass-mode.disabled", Collections.singletonList(main.getMessagesConfig().getConfig().getString("MESSAGES.COMMANDS.BYPASS-MODE.DISABLED")));

        COMMAND_MESSAGES.put("event.help", main.getMessagesConfig().getConfig().getStringList("MESSAGES.COMMANDS.EVENT.HELP"));

        LISTENER_MESSAGES.put("chat-muted", Collections.singletonList(main.getMessagesConfig().getConfig().getString("MESSAGES.LISTENERS.CHAT-MUTED")));
        // Read as a list, unlike the muted message above, so the cooldown notice can span several
        // lines.
        LISTENER_MESSAGES.put("chat-cooldown", main.getMessagesConfig().getConfig().getStringList("MESSAGES.LISTENERS.CHAT-COOLDOWN"));

        CHAT_MANAGEMENT_MESSAGES.put("muted", Collections.singletonList(main.getMessagesConfig().getConfig().getString("MESSAGES.CHAT-MANAGEMENT.MUTED")));
        CHAT_MANAGEMENT_MESSAGES.put("unmuted", Collections.singletonList(main.getMessagesConfig().getConfig().getString("MESSAGES.CHAT-MANAGEMENT.UNMUTED")));
        CHAT_MANAGEMENT_MESSAGES.put("slowed", Collections.singletonList(main.getMessagesConfig().getConfig().getString("MESSAGES.CHAT-MANAGEMENT.SLOWED")));
        CHAT_MANAGEMENT_MESSAGES.put("cleared", Collections.singletonList(main.getMessagesConfig().getConfig().getString("MESSAGES.CHAT-MANAGEMENT.CLEARED")));

        STAFF_MANAGEMENT_MESSAGES.put("vanish.enabled", Collections.singletonList(main.getMessagesConfig().getConfig().getString("MESSAGES.STAFF-MANAGEMENT.VANISH.ENABLED")));
        STAFF_MANAGEMENT_MESSAGES.put("vanish.disabled", Collections.singletonList(main.getMessagesConfig().getConfig().getString("MESSAGES.STAFF-MANAGEMENT.VANISH.DISABLED")));

        // Read from the main config rather than the messages config, so its key has no MESSAGES
        // prefix.
        INFORMATION.put("server-ip-address", main.getMainConfig().getConfig().getString("SERVER-IP-ADDRESS"));

        // Permission node names come from the main config, so they can be changed without altering
        // code.
        PERMISSION_NODES.put("chat.bypass", main.getMainConfig().getConfig().getString("PERMISSION-NODES.CHAT-BYPASS"));
        PERMISSION_NODES.put("staff-mode.bypass", main.getMainConfig().getConfig().getString("PERMISSION-NODES.STAFF-MODE-BYPASS"));
    }

}
