/*
 * Toggles staff mode for the sender when run with no arguments, based on whether their UUID is
 * already in the staff manager's list. Any arguments make the command do nothing.
 */
package com.belrotra.eventcore.commands;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.utils.command.BaseCommand;
import com.belrotra.eventcore.utils.command.Command;
import com.belrotra.eventcore.utils.command.CommandArguments;

import org.bukkit.entity.Player;

public class StaffModeCommand extends BaseCommand {

    private EventCore main = EventCore.getInstance();

    @Command (name = "staffmode",
             permission = "eventcore.command.staffmode",
             aliases = {"staff", "mode", "sm", "mod", "moderator", "moderatormode"})
    @Override
    public void executeAs(CommandArguments command) {
        Player player = command.getPlayer();
        String[] args = command.getArgs();

        if (args.length == 0) {
            // Both branches go through setStaffMode rather than editing the list directly.
            if (main.getStaffManager().getPlayersInStaffMode().contains(player.getUniqueId())) {
                main.getStaffManager().setStaffMode(player, false);
            } else {
                main.getStaffManager().setStaffMode(player, true);
            }
        }
    }
}
