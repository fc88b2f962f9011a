/*
 * Turns '&' colour codes into the codes the client renders. It works on one string, or on each
 * string of a list, returning a new list; for example, "&cHi" becomes a red Hi.
 */
package com.belrotra.eventcore.utils;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;

public class ColorUtils {

    public static String translate(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    public static List<String> translate(List<String> messages) {
        return messages.stream().map(ColorUtils::translate).collect(Collectors.toList());
    }
}
