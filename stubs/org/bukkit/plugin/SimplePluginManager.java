// Stand-in for Bukkit's org.bukkit.plugin.SimplePluginManager: hands events to the @EventHandler methods of
// registered listeners, and disables plug-ins (their listeners unregistered, their tasks cancelled).
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandMap;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class SimplePluginManager implements PluginManager {

    private final CommandMap commandMap;
    private final List<RegisteredListener> handlers = new ArrayList<>();

    public SimplePluginManager(CommandMap commandMap) {
        this.commandMap = commandMap;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned, and a disabled plugin is not refused; Bukkit also
        // registers non-public handlers and throws for a disabled plugin.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new RegisteredListener(listener, plugin, method));
            }
        }
    }

    public void unregisterEvents(Listener listener) {
        handlers.removeIf(handler -> handler.getListener() == listener);
    }

    @Override
    public void callEvent(Event event) {
        // Handlers run in registration order; Bukkit sorts them by priority and can skip cancelled
        // events.
        for (RegisteredListener handler : new ArrayList<>(handlers)) {
            if (handler.method.getParameterTypes()[0].isInstance(event) && handlers.contains(handler)) {
                try {
                    handler.method.invoke(handler.getListener(), event);
                } catch (IllegalAccessException | InvocationTargetException exception) {
                    Bukkit.getServer().print("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getPlugin().getName());
                    (exception.getCause() != null ? exception.getCause() : exception).printStackTrace();
                }
            }
        }
    }

    public List<RegisteredListener> getRegisteredListeners(Plugin plugin) {
        return handlers.stream().filter(handler -> handler.getPlugin() == plugin).toList();
    }

    public void enablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(true);
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            ((JavaPlugin) plugin).setEnabled(false);
            handlers.removeIf(handler -> handler.getPlugin() == plugin);
            Bukkit.getServer().getScheduler().cancelTasks(plugin);
        }
    }
}
