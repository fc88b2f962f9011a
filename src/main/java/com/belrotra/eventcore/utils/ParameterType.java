/*
 * Turns a command argument string into a typed value and offers tab-completion suggestions for it.
 */
package com.belrotra.eventcore.utils;

import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public interface ParameterType<T> {
    T transform(CommandSender sender, String source);
    List<String> onTabComplete(final Player player, final Set<String> options, final String source);
}
