/*
 * Turns annotated handler methods into server commands. registerCommands scans an object's public
 * methods, wraps each qualifying one in a FrameworkCommand and adds it to the server's CommandMap,
 * which it reaches by reflection on the plugin manager's private field. On each run the wrapper
 * checks the permission, then invokes the handler reflectively with a new CommandArguments.
 */
package com.belrotra.eventcore.utils.command;

import com.belrotra.eventcore.utils.ColorUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandFramework {

    private final JavaPlugin plugin;

    public CommandFramework(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    // Registers every @Command method of the object with the server's command map
    public void registerCommands(Object object, String fallbackPrefix) {
        // getMethods lists public methods only, inherited ones included, so annotated non-public
        // methods are ignored.
        for (Method method : object.getClass().getMethods()) {
            Command command = method.getAnnotation(Command.class);

            // A handler needs exactly one parameter of type CommandArguments, as
            // SetSpawnCommand.executeAs has; any other signature is skipped without notice.
            if (command != null && method.getParameterCount() == 1 && method.getParameterTypes()[0] == CommandArguments.class) {
                // The prefix also makes the command reachable as prefix:name, and a null prefix
                // falls back to the plugin name in lower case.
                getCommandMap().register(fallbackPrefix == null ? plugin.getName().toLowerCase() : fallbackPrefix,
                        new FrameworkCommand(command, object, method));
            }
        }
    }

    private CommandMap getCommandMap() {
        try {
            Field field = SimplePluginManager.class.getDeclaredField("commandMap");
            // The field is private, so access must be opened before it can be read.
            field.setAccessible(true);
            return (CommandMap) field.get(plugin.getServer().getPluginManager());
        } catch (ReflectiveOperationException exception) {
            // A failure here stops registration with an unchecked error instead of carrying on
            // without commands.
            throw new IllegalStateException("The server's command map could not be reached", exception);
        }
    }

    private static class FrameworkCommand extends org.bukkit.command.Command {

        private final Object object;
        private final Method method;

        FrameworkCommand(Command command, Object object, Method method) {
            super(command.name());
            this.object = object;
            this.method = method;
            setAliases(Arrays.asList(command.aliases()));
            // An empty annotation permission becomes null, which the check in execute treats as
            // open to every sender.
            setPermission(command.permission().isEmpty() ? null : command.permission());
        }

        @Override
        public boolean execute(CommandSender sender, String label, String[] args) {
            // A sender lacking the permission gets the message, and the handler is not run.
            if (getPermission() != null && !sender.hasPermission(getPermission())) {
                sender.sendMessage(ColorUtils.translate("&cYou don't have permission to use this command."));
                // Both the denied path and the normal path return true, marking the command as
                // handled.
                return true;
            }

            try {
                method.invoke(object, new CommandArguments(sender, args));
            } catch (IllegalAccessException | InvocationTargetException exception) {
                throw new IllegalStateException("Could not run /" + label, exception);
            }

            return true;
        }
    }
}
