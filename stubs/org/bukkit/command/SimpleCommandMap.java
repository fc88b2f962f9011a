// Stand-in for Bukkit's org.bukkit.command.SimpleCommandMap: commands by name, alias and "prefix:name".
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SimpleCommandMap implements CommandMap {

    private final Map<String, Command> knownCommands = new HashMap<>();

    @Override
    public boolean register(String fallbackPrefix, Command command) {
        knownCommands.put(fallbackPrefix + ":" + command.getName().toLowerCase(), command);
        for (String alias : command.getAliases()) {
            knownCommands.putIfAbsent(alias.toLowerCase(), command);
        }
        return knownCommands.putIfAbsent(command.getName().toLowerCase(), command) == null;
    }

    @Override
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        Command command = getCommand(parts[0]);

        if (command == null) {
            return false;
        }

        // An exception from execute passes out unchanged here, whereas Bukkit's map wraps it in a
        // CommandException.
        command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        return true;
    }

    public Command getCommand(String name) {
        return knownCommands.get(name.toLowerCase());
    }

    public void clearCommands() {
        knownCommands.clear();
    }
}
