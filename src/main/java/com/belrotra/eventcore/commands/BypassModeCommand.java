/*
 * Toggles bypass mode for the sender when run with no arguments: their UUID is added to or removed
 * from the staff manager's bypassed collection, and they are told the new state. Any arguments
 * make the command do nothing.
 */
package com.belrotra.eventcore.commands;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.utils.ColorUtils;
import com.belrotra.eventcore.utils.Constants;
import com.belrotra.eventcore.utils.command.BaseCommand;
import com.belrotra.eventcore.utils.command.Command;
import com.belrotra.eventcore.utils.command.CommandArguments;

import org.bukkit.entity.Player;

public class BypassModeCommand extends BaseCommand {

    private EventCore main = EventCore.getInstance();

    @Command(name = "bypassmode",
            permission = "eventcore.command.bypassmode",
            aliases = {"bypass", "build", "buildmode"})
    @Override
    public void executeAs(CommandArguments command) {
        Player player = command.getPlayer();
        String[] args = command.getArgs();

        if (args.length == 0) {
            // Membership decides the direction: a player already present is removed, otherwise
            // added.
            if (main.getStaffManager().getPlayersBypassed().contains(player.getUniqueId())) {
                main.getStaffManager().getPlayersBypassed().remove(player.getUniqueId());
                // Only the first line of each configured message list is sent.
                player.sendMessage(ColorUtils.translate(Constants.COMMAND_MESSAGES.get("bypass-mode.disabled").get(0)));
            } else {
                main.getStaffManager().getPlayersBypassed().add(player.getUniqueId());
                player.sendMessage(ColorUtils.translate(Constants.COMMAND_MESSAGES.get("bypass-mode.enabled").get(0)));
            }
        }
    }
}
