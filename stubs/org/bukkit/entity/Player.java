// Stand-in for Bukkit's org.bukkit.entity.Player: a connected player whose messages, open menus and
// inventory are printed to the console. An op has every permission, anybody else none.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements HumanEntity, CommandSender, OfflinePlayer {

    private final Server server;
    private final String name;
    private final UUID uniqueId;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final Set<UUID> hiddenPlayers = new HashSet<>();
    private String displayName;
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean op;
    private InventoryView openInventory;
    private Scoreboard scoreboard;

    public Player(Server server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.displayName = name;
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
        this.location = location;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public boolean isOnline() {
        return server.getPlayer(uniqueId) == this;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /**
     * Always 0 here, unlike Bukkit, which reports measured latency.
     */
    public int getPing() {
        return 0;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        ItemStack itemStack = inventory.getItem(inventory.getHeldItemSlot());
        return itemStack == null ? new ItemStack(org.bukkit.Material.AIR) : itemStack;
    }

    /**
     * Does nothing here, whereas Bukkit resends the inventory to the client.
     */
    public void updateInventory() {
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    /**
     * Moves the player at once and returns true, firing no event; Bukkit fires a cancellable
     * PlayerTeleportEvent and returns false when it is cancelled.
     */
    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public boolean teleport(Entity entity) {
        return teleport(entity.getLocation());
    }

    public void hidePlayer(Player player) {
        hiddenPlayers.add(player.getUniqueId());
    }

    public void showPlayer(Player player) {
        hiddenPlayers.remove(player.getUniqueId());
    }

    public boolean canSee(Player player) {
        return !hiddenPlayers.contains(player.getUniqueId());
    }

    /**
     * Fires no InventoryOpenEvent, which Bukkit fires and lets listeners cancel.
     */
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        openInventory = new InventoryView(this, inventory);
        server.print("[" + name + "] opens \"" + inventory.getTitle() + "\"");
        inventory.printItems("[" + name + "]   ");
        return openInventory;
    }

    // The open menu, or null when the player only has their own inventory open
    public InventoryView getOpenInventory() {
        // Bukkit never returns null here, but a view of the player's own inventory.
        return openInventory;
    }

    public void closeInventory() {
        InventoryView view = openInventory;

        if (view != null) {
            openInventory = null;
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view));
        }
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }
}
