/*
 * Handles /event: no arguments prints the help lines, manage opens the event menu, and start or
 * stop set the started flag on the event manager's current event. Other subcommands are ignored.
 */
package com.belrotra.eventcore.commands;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.menusystem.menus.EventManageMenu;
import com.belrotra.eventcore.utils.ColorUtils;
import com.belrotra.eventcore.utils.Constants;
import com.belrotra.eventcore.utils.Utils;
import com.belrotra.eventcore.utils.command.BaseCommand;
import com.belrotra.eventcore.utils.command.Command;
import com.belrotra.eventcore.utils.command.CommandArguments;

import org.bukkit.entity.Player;

public class EventCommand extends BaseCommand {

    private EventCore main = EventCore.getInstance();

    @Command (name = "event",
             permission = "eventcore.command.event")
    @Override
    public void executeAs(CommandArguments command) {
        Player player = command.getPlayer();
        String[] args = command.getArgs();

        // Each help line can contain %line%, replaced with the shared chat bar.
        if (args.length == 0) {
            for (String string : Constants.COMMAND_MESSAGES.get("event.help")) {
                player.sendMessage(ColorUtils.translate(string.replace("%line%", Utils.chatBar)));
            }
        } else {
            switch (args[0]) {
                case "manage":
                    new EventManageMenu(main.getPlayerMenuUtil(player)).open(player);
                    break;
                case "start":
                    // Only the flag is changed; this command sends no confirmation of its own.
                    main.getEventManager().getEvent().setStarted(true);
                    break;
                case "stop":
                    main.getEventManager().getEvent().setStarted(false);
                    break;
            }
        }
    }
}
