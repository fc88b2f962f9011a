/*
 * Plugin entry point that wires the rest of the code together and is reached through the static
 * getInstance(). On enable it stores itself, loads config.yml and messages.yml, prints a console
 * banner, then registers commands, builds the managers, registers listeners and starts the
 * scoreboard and a repeating cooldown task. Other classes read the managers through the getters,
 * so they need onEnable to have run. On disable it saves each online player's data, takes staff
 * mode off those still online, saves the event config, disconnects Mongo and clears the static
 * instance.
 */
package com.belrotra.eventcore;

import aether.Aether;

import com.belrotra.eventcore.managers.ChatManager;
import com.belrotra.eventcore.managers.CooldownManager;
import com.belrotra.eventcore.managers.PlayerDataManager;
import com.belrotra.eventcore.managers.SpawnManager;
import com.belrotra.eventcore.managers.StaffManager;
import com.belrotra.eventcore.managers.event.EventManager;
import com.belrotra.eventcore.managers.hotbar.HotBarManager;
import com.belrotra.eventcore.managers.mongo.MongoManager;
import com.belrotra.eventcore.menusystem.PlayerMenuUtil;
import com.belrotra.eventcore.playerdata.PlayerData;
import com.belrotra.eventcore.runnables.CooldownRunnable;
import com.belrotra.eventcore.scoreboard.ScoreboardProvider;
import com.belrotra.eventcore.utils.ClassRegistrationUtils;
import com.belrotra.eventcore.utils.ColorUtils;
import com.belrotra.eventcore.utils.Constants;
import com.belrotra.eventcore.utils.Utils;
import com.belrotra.eventcore.utils.command.CommandFramework;
import com.belrotra.eventcore.utils.config.FileConfig;
import com.belrotra.eventcore.utils.config.file.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class EventCore extends JavaPlugin {

    /**
     * Set at the start of onEnable and cleared at the end of onDisable, so getInstance() returns
     * null outside that window.
     */
    private static EventCore instance;

    private Config mainConfig;
    private FileConfig messagesConfig;
    private MongoManager mongoManager;
    private PlayerDataManager playerDataManager;
    private SpawnManager spawnManager;
    private ChatManager chatManager;
    private CooldownManager cooldownManager;
    private HotBarManager hotBarManager;
    private StaffManager staffManager;
    private EventManager eventManager;
    /**
     * Keyed by the Player object rather than UUID and filled lazily by getPlayerMenuUtil.
     */
    private HashMap<Player, PlayerMenuUtil> playerMenuUtilMap = new HashMap<>();
    /**
     * Built when the plugin object is constructed, before onEnable runs and before instance is
     * set.
     */
    private CommandFramework commandFramework = new CommandFramework(this);

    @Override
    public void onEnable() {

        // Set before anything else because the command classes read EventCore.getInstance() in
        // their field initializers and would otherwise hold null.
        instance = this;

        // Copies the bundled config.yml into the data folder only if no file is there yet, so
        // edits on disk are kept.
        saveDefaultConfig();
        mainConfig = new Config("config", this);
        messagesConfig = new FileConfig(this, "messages.yml");

        // Constructed only for what its constructor does; the object is discarded.
        new Constants();

        getServer().getConsoleSender().sendMessage(Utils.chatBar);
        getServer().getConsoleSender().sendMessage(ColorUtils.translate("&dEventCore &7- &av" + this.getDescription().getVersion()));
        getServer().getConsoleSender().sendMessage(ColorUtils.translate("&7Made by &eSample Studio"));
        getServer().getConsoleSender().sendMessage(Utils.chatBar);

        // Commands, managers, listeners, then runnables: the repeating tasks start last, after
        // every manager field is assigned.
        loadCommands();
        loadManagers();
        loadListeners();
        loadRunnables();

    }

    @Override
    public void onDisable() {

        // Copied so the staff mode list can change while leaving staff mode below
        List<UUID> playersInStaffMode = new ArrayList<>(staffManager.getPlayersInStaffMode());

        for (Player player : getServer().getOnlinePlayers()) {
            // The result goes straight to savePlayerData with no null check.
            PlayerData playerData = playerDataManager.getPlayerData(player.getUniqueId());

            playerDataManager.savePlayerData(playerData);
        }

        for (UUID playerInStaffModeUUID : playersInStaffMode) {
            // Staff members who have already left the server resolve to null and are skipped.
            Player playerInStaffMode = getServer().getPlayer(playerInStaffModeUUID);

            if (playerInStaffMode == null) {
                continue;
            }

            staffManager.setStaffMode(playerInStaffMode, false);
        }

        eventManager.saveConfig();

        // The disconnect comes after all player data and the event config have been saved.
        mongoManager.disconnect();

        instance = null;

    }

    private void loadCommands() {
        ClassRegistrationUtils.loadCommands("com.belrotra.eventcore.commands");
    }

    private void loadManagers() {
        // Each manager is created with no arguments, in this fixed order.
        mongoManager = new MongoManager();
        playerDataManager = new PlayerDataManager();
        spawnManager = new SpawnManager();
        chatManager = new ChatManager();
        cooldownManager = new CooldownManager();
        hotBarManager = new HotBarManager();
        staffManager = new StaffManager();
        eventManager = new EventManager();
    }

    private void loadListeners() {
        ClassRegistrationUtils.loadListeners("com.belrotra.eventcore.listeners");
    }

    private void loadRunnables() {
        // The Aether object is not stored in any field.
        new Aether(this, new ScoreboardProvider());
        // Runs off the main thread with no initial delay and then every 20 ticks, about once per
        // second at 20 ticks per second.
        this.getServer().getScheduler().runTaskTimerAsynchronously(this, new CooldownRunnable(), 0L, 20L);
    }

    /**
     * Returns the cached helper for this player, creating and storing one on the first call, so
     * repeated calls for the same Player return the same object.
     */
    public PlayerMenuUtil getPlayerMenuUtil(Player player) {
        if (playerMenuUtilMap.containsKey(player)) {
            return playerMenuUtilMap.get(player);
        } else {
            PlayerMenuUtil playerMenuUtil = new PlayerMenuUtil(player);
            playerMenuUtilMap.put(player, playerMenuUtil);

            return playerMenuUtil;
        }
    }

    public Config getMainConfig() {
        return mainConfig;
    }

    public FileConfig getMessagesConfig() {
        return messagesConfig;
    }

    public MongoManager getMongoManager() {
        return mongoManager;
    }

    public PlayerDataManager getPlayerDataManager() {
        return playerDataManager;
    }

    public SpawnManager getSpawnManager() {
        return spawnManager;
    }

    public ChatManager getChatManager() {
        return chatManager;
    }

    public CooldownManager getCooldownManager() {
        return cooldownManager;
    }

    public HotBarManager getHotBarManager() {
        return hotBarManager;
    }

    public StaffManager getStaffManager() {
        return staffManager;
    }

    public EventManager getEventManager() {
        return eventManager;
    }

    /**
     * Returns the live map, so changes made by callers are seen by getPlayerMenuUtil.
     */
    public HashMap<Player, PlayerMenuUtil> getPlayerMenuUtilMap() {
        return playerMenuUtilMap;
    }

    public CommandFramework getCommandFramework() {
        return commandFramework;
    }

    public void setMainConfig(Config mainConfig) {
        this.mainConfig = mainConfig;
    }

    public void setMessagesConfig(FileConfig messagesConfig) {
        this.messagesConfig = messagesConfig;
    }

    public void setMongoManager(MongoManager mongoManager) {
        this.mongoManager = mongoManager;
    }

    public void setPlayerDataManager(PlayerDataManager playerDataManager) {
        this.playerDataManager = playerDataManager;
    }

    public void setSpawnManager(SpawnManager spawnManager) {
        this.spawnManager = spawnManager;
    }

    public void setChatManager(ChatManager chatManager) {
        this.chatManager = chatManager;
    }

    public void setCooldownManager(CooldownManager cooldownManager) {
        this.cooldownManager = cooldownManager;
    }

    public void setHotBarManager(HotBarManager hotBarManager) {
        this.hotBarManager = hotBarManager;
    }

    public void setStaffManager(StaffManager staffManager) {
        this.staffManager = staffManager;
    }

    public void setEventManager(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    public void setPlayerMenuUtilMap(HashMap<Player, PlayerMenuUtil> playerMenuUtilMap) {
        this.playerMenuUtilMap = playerMenuUtilMap;
    }

    public void setCommandFramework(CommandFramework commandFramework) {
        this.commandFramework = commandFramework;
    }

    public static EventCore getInstance() {
        return instance;
    }
}
