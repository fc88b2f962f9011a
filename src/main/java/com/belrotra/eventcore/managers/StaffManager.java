/*
 * Runs staff mode and vanish. Turning staff mode on saves the player's inventory, clears it,
 * switches to creative, vanishes the player and gives the staff-mode hot bar. Turning it off
 * restores the saved inventory, switches to survival and unvanishes the player. Vanish hides a
 * player from everyone outside staff mode and from staff listed in playersHidingStaff.
 * PlayerDataManager.resetPlayerView calls setVanish again after its show and hide pass so that
 * vanish survives it. The constructor registers the hot bar with EventCore's hot bar manager,
 * which must already exist.
 */
package com.belrotra.eventcore.managers;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.managers.hotbar.types.StaffModeHotBar;
import com.belrotra.eventcore.utils.CachedInventory;
import com.belrotra.eventcore.utils.ColorUtils;
import com.belrotra.eventcore.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class StaffManager {

    // Private Fields
    private EventCore main;
    private List<UUID> playersInStaffMode;
    private List<UUID> playersVanished;
    /**
     * Players in staff mode who are listed here still have vanished players hidden from them.
     */
    private List<UUID> playersHidingStaff;
    private List<UUID> playersBypassed;
    /**
     * Holds the inventory saved when staff mode starts; it is restored when staff mode ends.
     */
    private Map<UUID, CachedInventory> cachedInventories;
    private StaffModeHotBar staffModeHotBar;

    // Constructor
    public StaffManager() {
        this.main = EventCore.getInstance();
        this.playersInStaffMode = new ArrayList<>();
        this.playersVanished = new ArrayList<>();
        this.playersHidingStaff = new ArrayList<>();
        this.playersBypassed = new ArrayList<>();
        this.cachedInventories = new HashMap<>();
        this.staffModeHotBar = new StaffModeHotBar("staff-mode");

        main.getHotBarManager().addHotBar(staffModeHotBar);
    }

    // Methods
    public boolean isPlayerInStaffMode(Player player) {
        return playersInStaffMode.contains(player.getUniqueId());
    }

    public boolean isPlayerVanished(Player player) {
        return playersVanished.contains(player.getUniqueId());
    }

    public void setStaffMode(Player player, boolean enabled) {
        if (enabled) {
            // On first entry the staff member is shown every online player, which undoes any
            // earlier hidePlayer calls.
            if (!playersInStaffMode.contains(player.getUniqueId())) {
                for (Player playerOnline : main.getServer().getOnlinePlayers()) {
                    player.showPlayer(playerOnline);
                }
            }

            playersInStaffMode.add(player.getUniqueId());
            // The inventory is cached before the clear so that the original contents, not an empty
            // inventory, are restored later.
            cachedInventories.put(player.getUniqueId(), new CachedInventory(player, false));
            player.getInventory().clear();
            player.getInventory().setArmorContents(null);
            player.setGameMode(GameMode.CREATIVE);
            setVanish(player, true);

            // The hot bar is applied after the clear so that its items are not wiped.
            staffModeHotBar.applyToPlayer(player, true);
            player.sendMessage(ColorUtils.translate(Constants.COMMAND_MESSAGES.get("staff-mode.enabled").get(0)));
        } else {
            playersInStaffMode.remove(player.getUniqueId());
            // Requires a cached entry from an earlier enable; without one, get returns null and
            // this call throws NullPointerException.
            cachedInventories.get(player.getUniqueId()).applyToPlayer(player, false);
            player.setGameMode(GameMode.SURVIVAL);
            setVanish(player, false);

            player.sendMessage(ColorUtils.translate(Constants.COMMAND_MESSAGES.get("staff-mode.disabled").get(0)));
        }
    }

    public void setVanish(Player player, boolean enabled) {
        if (enabled) {
            if (!playersVanished.contains(player.getUniqueId())) {
                playersVanished.add(player.getUniqueId());
            }
            // Hiding is reapplied for every online viewer on each call, so calling it again
            // refreshes hiding for players who joined since the last call.
            for (Player playerOnline : main.getServer().getOnlinePlayers()) {
                if (!isPlayerInStaffMode(playerOnline)) {
                    playerOnline.hidePlayer(player);
                } else {
                    // Other staff see vanished players unless they are listed in
                    // playersHidingStaff.
                    if (playersHidingStaff.contains((playerOnline.getUniqueId()))) {
                        playerOnline.hidePlayer(player);
                    }
                }
            }

        } else {
            if (playersVanished.contains(player.getUniqueId())) {
                playersVanished.remove(player.getUniqueId());
            }

            for (Player playerOnline : main.getServer().getOnlinePlayers()) {
                // Unvanishing shows the player to everyone, including viewers whose own settings
                // hide players.
                playerOnline.showPlayer(player);
            }
        }
    }

    // Getters
    public EventCore getMain() {
        return main;
    }
    public List<UUID> getPlayersInStaffMode() {
        return playersInStaffMode;
    }
    public List<UUID> getPlayersVanished() {
        return playersVanished;
    }
    public List<UUID> getPlayersHidingStaff() {
        return playersHidingStaff;
    }
    public List<UUID> getPlayersBypassed() {
        return playersBypassed;
    }
    public Map<UUID, CachedInventory> getCachedInventories() {
        return cachedInventories;
    }
    public StaffModeHotBar getStaffModeHotBar() {
        return staffModeHotBar;
    }

    // Setters
    public void setMain(EventCore main) {
        this.main = main;
    }
    public void setPlayersInStaffMode(List<UUID> playersInStaffMode) {
        this.playersInStaffMode = playersInStaffMode;
    }
    public void setPlayersVanished(List<UUID> playersVanished) {
        this.playersVanished = playersVanished;
    }
    public void setPlayersHidingStaff(List<UUID> playersHidingStaff) {
        this.playersHidingStaff = playersHidingStaff;
    }
    public void setPlayersBypassed(List<UUID> playersBypassed) {
        this.playersBypassed = playersBypassed;
    }
    public void setCachedInventories(Map<UUID, CachedInventory> cachedInventories) {
        this.cachedInventories = cachedInventories;
    }
    public void setStaffModeHotBar(StaffModeHotBar staffModeHotBar) {
        this.staffModeHotBar = staffModeHotBar;
    }
}
