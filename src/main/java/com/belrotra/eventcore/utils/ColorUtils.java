package com.belrotra.eventcore.utils;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;

public class ColorUtils {

    public static String getMessageType(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    public static List<String> getMessageType(List<String> messages) {
        return messages.stream().map(ColorUtils::getMessageType).collect(Collectors.toList());
    }
}
