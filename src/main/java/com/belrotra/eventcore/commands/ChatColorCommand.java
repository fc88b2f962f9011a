/*
 * Sets the sender's saved chat color from the first argument and confirms it, or shows the usage
 * line when the name is missing or unknown.
 */
package com.belrotra.eventcore.commands;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.utils.ColorUtils;
import com.belrotra.eventcore.utils.Constants;
import com.belrotra.eventcore.utils.command.BaseCommand;
import com.belrotra.eventcore.utils.command.Command;
import com.belrotra.eventcore.utils.command.CommandArguments;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ChatColorCommand extends BaseCommand {

    private EventCore main = EventCore.getInstance();

    @Command (name = "chatcolor",
            permission = "eventcore.command.chatcolor")
    @Override
    public void executeAs(CommandArguments command) {
        Player player = command.getPlayer();
        String[] args = command.getArgs();

        // Names are matched case-insensitively against every ChatColor constant, which includes
        // formatting entries such as BOLD and RESET as well as colors.
        if (args.length == 0 || Arrays.stream(ChatColor.values()).noneMatch(chatColor -> chatColor.name().equalsIgnoreCase(args[0]))) {
            player.sendMessage(ColorUtils.translate(Constants.COMMAND_MESSAGES.get("chat-color.usage").get(0)));
            return;
        }

        // valueOf cannot fail here because the name matched above; upper-casing turns "gold" into
        // GOLD.
        ChatColor chatColor = ChatColor.valueOf(args[0].toUpperCase());

        main.getPlayerDataManager().getPlayerData(player.getUniqueId()).setChatColor(chatColor);
        // %color% becomes the color code followed by the lowercase name, so "gold" is shown in
        // gold.
        player.sendMessage(ColorUtils.translate(Constants.COMMAND_MESSAGES.get("chat-color.set").get(0)
                .replace("%color%", chatColor + chatColor.name().toLowerCase())));
    }
}
