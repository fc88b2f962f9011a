/*
 * Handles /chat: with no arguments it prints the help lines, otherwise the first argument picks
 * manage, toggle, slow or clear and hands off to the chat manager. manage opens a menu seeded with
 * the current slow delay. slow checks that a second argument exists and is numeric before passing
 * it on as an int.
 */
package com.belrotra.eventcore.commands;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.menusystem.menus.ChatManageMenu;
import com.belrotra.eventcore.utils.ColorUtils;
import com.belrotra.eventcore.utils.Constants;
import com.belrotra.eventcore.utils.Utils;
import com.belrotra.eventcore.utils.command.BaseCommand;
import com.belrotra.eventcore.utils.command.Command;
import com.belrotra.eventcore.utils.command.CommandArguments;

import org.bukkit.entity.Player;

public class ChatCommand extends BaseCommand {

    private EventCore main = EventCore.getInstance();

    @Command(name = "chat",
             permission = "eventcore.command.chat")
    @Override
    public void executeAs(CommandArguments command) {
        Player player = command.getPlayer();
        String[] args = command.getArgs();

        if (args.length == 0) {
            for (String string : Constants.COMMAND_MESSAGES.get("chat.help")) {
                // Each help line can contain %line%, which is replaced with the shared chat bar.
                player.sendMessage(ColorUtils.translate(string.replace("%line%", Utils.chatBar)));
            }
        } else {
            // Matching is case-sensitive, and an unknown subcommand does nothing and sends no
            // message.
            switch (args[0]) {
                case "manage":
                    // The menu receives the current delay so it opens showing the value already in
                    // force.
                    new ChatManageMenu(main.getPlayerMenuUtil(player), main.getChatManager().getDelayAmount()).open(player);
                    break;
                case "toggle":
                    main.getChatManager().toggleChat(player);
                    break;
                case "slow":
                    // The length check is what catches "/chat slow" with no amount; a split
                    // argument array has no null entries.
                    if (args.length < 2 || args[1] == null) {
                        player.sendMessage(ColorUtils.translate(Constants.COMMAND_MESSAGES.get("chat.slow.invalid-argument").get(0)));
                        return;
                    }

                    if (!Utils.isNumeric(args[1])) {
                        player.sendMessage(ColorUtils.translate(Constants.COMMAND_MESSAGES.get("chat.slow.invalid-amount").get(0)));
                        return;
                    }

                    // For "/chat slow 5" this gives 5, which slowChat receives together with the
                    // player who ran it.
                    int amount = Integer.parseInt(args[1]);

                    main.getChatManager().slowChat(player, amount);
                    break;
                case "clear":
                    main.getChatManager().clearChat(player);
                    break;
            }
        }


    }

}
