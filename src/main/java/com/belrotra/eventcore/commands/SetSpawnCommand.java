/*
 * Implements /setspawn: the sender's current position becomes the spawn held by the spawn manager,
 * is written to disk, and the player gets the configured confirmation. The @Command annotation
 * supplies the name and the permission that the command framework checks before calling executeAs.
 */
package com.belrotra.eventcore.commands;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.utils.ColorUtils;
import com.belrotra.eventcore.utils.Constants;
import com.belrotra.eventcore.utils.CustomLocation;
import com.belrotra.eventcore.utils.command.BaseCommand;
import com.belrotra.eventcore.utils.command.Command;
import com.belrotra.eventcore.utils.command.CommandArguments;

import org.bukkit.entity.Player;

public class SetSpawnCommand extends BaseCommand {

    private EventCore main = EventCore.getInstance();

    @Command(name = "setspawn",
            permission = "eventcore.command.setspawn")
    @Override
    public void executeAs(CommandArguments command) {
        // getPlayer gives null for a console sender, so this handler expects to be run by a
        // player.
        Player player = command.getPlayer();

        main.getSpawnManager().setSpawnLocation(CustomLocation.fromBukkitLocation(player.getLocation()));
        // Saving right away is what lets the spawn survive a reload.
        main.getSpawnManager().saveConfig();
        // Only the first line of the configured message list is sent.
        player.sendMessage(ColorUtils.translate(Constants.COMMAND_MESSAGES.get("set-spawn.spawn-set").get(0)));
    }
}
