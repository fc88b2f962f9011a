/*
 * Carries the sender and the raw arguments into a command handler. getPlayer returns the sender as
 * a Player, or null for the console and any other non-player sender.
 */
package com.belrotra.eventcore.utils.command;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandArguments {

    private final CommandSender sender;
    private final String[] args;

    public CommandArguments(CommandSender sender, String[] args) {
        this.sender = sender;
        this.args = args;
    }

    public Player getPlayer() {
        return sender instanceof Player ? (Player) sender : null;
    }

    public String[] getArgs() {
        return args;
    }
}
