// Stand-in for Bukkit's org.bukkit.command.CommandMap.
package org.bukkit.command;

public interface CommandMap {

    boolean register(String fallbackPrefix, Command command);

    boolean dispatch(CommandSender sender, String commandLine);
}
