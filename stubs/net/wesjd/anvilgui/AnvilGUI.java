// Stand-in for AnvilGUI (net.wesjd.anvilgui): shows the player an anvil titled `title` holding a paper named `text`.
// When the player takes the result (slot 2) with a new name, onComplete gets that name and its Response is applied
// (close closes the anvil); onClose runs once the anvil is closed, by the response or by opening something else.
package net.wesjd.anvilgui;

import java.util.function.BiFunction;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class AnvilGUI implements Listener {

    private final Player player;
    private final BiFunction<Player, String, Response> completeFunction;
    private final Consumer<Player> closeListener;
    private final Inventory inventory;
    private boolean open = true;

    private AnvilGUI(Builder builder, Player player) {
        this.player = player;
        this.completeFunction = builder.completeFunction;
        this.closeListener = builder.closeListener;
        // This stub opens a plain three-slot inventory, not an anvil, so slot 2 holds a result
        // only when something sets one there, whereas the library opens a real anvil.
        this.inventory = Bukkit.createInventory(null, 3, builder.title);

        ItemStack paper = new ItemStack(Material.PAPER);
        ItemMeta meta = paper.getItemMeta();
        meta.setDisplayName(builder.text);
        paper.setItemMeta(meta);
        inventory.setItem(0, paper);

        player.openInventory(inventory);
        builder.plugin.getServer().getPluginManager().registerEvents(this, builder.plugin);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (event.getInventory() != inventory) {
            return;
        }

        event.setCancelled(true);
        ItemStack result = inventory.getItem(2);

        if (event.getRawSlot() == 2 && result != null && completeFunction.apply(player, result.getItemMeta().getDisplayName()).close && open) {
            player.closeInventory();
        }
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        if (event.getInventory() == inventory && open) {
            open = false;
            HandlerList.unregisterAll(this);
            closeListener.accept(player);
        }
    }

    public static class Builder {

        private BiFunction<Player, String, Response> completeFunction;
        private Consumer<Player> closeListener = player -> {
        };
        private String title = "Repair & Name";
        private String text = "";
        private Plugin plugin;

        public Builder onComplete(BiFunction<Player, String, Response> completeFunction) {
            this.completeFunction = completeFunction;
            return this;
        }

        public Builder onClose(Consumer<Player> closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder plugin(Plugin plugin) {
            this.plugin = plugin;
            return this;
        }

        /**
         * This stub opens without checking that a plugin and a complete function were set, so a
         * missing plugin fails only after the inventory is shown; the library rejects both before
         * opening.
         */
        public AnvilGUI open(Player player) {
            return new AnvilGUI(this, player);
        }
    }

    public static class Response {

        private final boolean close;

        private Response(boolean close) {
            this.close = close;
        }

        public static Response close() {
            return new Response(true);
        }
    }
}
