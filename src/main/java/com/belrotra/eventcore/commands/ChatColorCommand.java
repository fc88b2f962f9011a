package com.belrotra.eventcore.commands;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.utils.command.BaseCommand;
import com.belrotra.eventcore.utils.command.Command;
import com.belrotra.eventcore.utils.command.CommandArguments;

import org.bukkit.entity.Player;

public class ChatColorCommand extends BaseCommand {

    private EventCore main = EventCore.getInstance();

    @Command (name = "chatcolor",
            permission = "eventcore.command.chatcolor")
    @Override
    public void executeAs(CommandArguments command) {
        Player player = command.getPlayer();
        String[] args = command.getArgs();

        if (args.length == 0) {

        }

    }
}
