/*
 * Presents a six-row inventory for editing the event held by the plugin's event manager, and
 * applies each click back to that event. setMenuItems reads the event's current settings into
 * labelled buttons. handleMenu dispatches on the clicked item's material: text and number fields
 * go through an anvil prompt, locations are taken from the clicking player, and toggles flip a
 * boolean. After a change that does not open an anvil prompt or a sub-menu, a fresh instance of
 * this menu is opened so the buttons show the new values. Once the event is started, every editing
 * button is drawn as a red pane, and no case in handleMenu matches that material.
 */
package com.belrotra.eventcore.menusystem.menus;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.menusystem.ItemStackButton;
import com.belrotra.eventcore.menusystem.Menu;
import com.belrotra.eventcore.menusystem.PlayerMenuUtil;
import com.belrotra.eventcore.utils.ColorUtils;
import com.belrotra.eventcore.utils.CustomLocation;
import com.belrotra.eventcore.utils.TimeUtils;
import com.belrotra.eventcore.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.wesjd.anvilgui.AnvilGUI;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class EventManageMenu extends Menu {

    /**
     * The plugin instance is read once per menu object. Every read and write below goes through
     * main.getEventManager().getEvent() at the moment of the click or draw.
     */
    private EventCore main = EventCore.getInstance();

    public EventManageMenu(PlayerMenuUtil playerMenuUtil) {
        super(playerMenuUtil);
    }

    @Override
    public String getMenuName() {
        return ColorUtils.translate("&b&lEvent Management");
    }

    @Override
    public int getSlots() {
        // The menu is six rows of nine slots. setMenuItems only places items in the second to
        // fifth rows.
        return 54;
    }

    @Override
    public void handleMenu(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();

        // A click on an empty slot gives a null current item, and returning here keeps the switch
        // below from dereferencing it.
        if(event.getCurrentItem() == null) return;

        // Clicks are ignored unless the open view's title equals this menu's translated name,
        // compared without regard to case.
        if(!event.getView().getTitle().equalsIgnoreCase(ColorUtils.translate("&b&lEvent Management"))) return;

        // Dispatch is by material alone. The sign labels, the white spacers and the locked red
        // panes match no case, so clicking them falls through to the redraw at the end.
        switch(event.getCurrentItem().getType()) {
            case NAME_TAG:
                // Opens an anvil text prompt, and the entered text becomes the event name as
                // typed, with no check. Returning right away leaves the anvil open in place of
                // this menu, and since onClose does nothing, the menu is not reopened afterwards.
                new AnvilGUI.Builder().onComplete((anvilGUIPlayer, string) -> {

                    main.getEventManager().getEvent().setName(string);

                    return AnvilGUI.Response.close();
                }).onClose(anvilGUIPlayer -> {}).title(ColorUtils.translate("&b&lEvent Management")).text(ColorUtils.translate("Enter it here")).plugin(main).open(player);
                return;
            case COMPASS:
                // Left click teleports the player to the stored spawn point, and right click
                // replaces it with the player's current location. Other click kinds, such as shift
                // clicks, change nothing but still reach the redraw below.
                switch(event.getClick()) {
                    case LEFT:
                        player.teleport(main.getEventManager().getEvent().getSpawnPoint().toBukkitLocation());
                        break;
                    case RIGHT:
                        main.getEventManager().getEvent().setSpawnPoint(CustomLocation.fromBukkitLocation(player.getLocation()));
                        break;
                }
                break;
            case CLOCK:
                new AnvilGUI.Builder().onComplete((anvilGUIPlayer, string) -> {

                    // Non-numeric input reopens this menu and closes the anvil without touching
                    // the duration. Numeric input such as "90" is parsed as an int and stored as
                    // 90, and the anvil then closes without reopening this menu.
                    if(!Utils.isNumeric(string)) {
                        new EventManageMenu(playerMenuUtil).open(player);
                        return AnvilGUI.Response.close();
                    }

                    int duration = Integer.parseInt(string);

                    main.getEventManager().getEvent().setDuration(duration);

                    return AnvilGUI.Response.close();
                }).onClose(anvilGUIPlayer -> {}).title(ColorUtils.translate("&b&lEvent Management")).text(ColorUtils.translate("Enter it here")).plugin(main).open(player);
                return;
            case BOOK:
                new AnvilGUI.Builder().onComplete((anvilGUIPlayer, string) -> {

                    // Follows the same prompt flow as the duration. The parsed number replaces the
                    // team count and leaves the stored team spawn point list unchanged.
                    if(!Utils.isNumeric(string)) {
                        new EventManageMenu(playerMenuUtil).open(player);
                        return AnvilGUI.Response.close();
                    }

                    int amountOfTeams = Integer.parseInt(string);

                    main.getEventManager().getEvent().setAmountOfTeams(amountOfTeams);

                    return AnvilGUI.Response.close();
                }).onClose(anvilGUIPlayer -> {}).title(ColorUtils.translate("&b&lEvent Management")).text(ColorUtils.translate("Enter it here")).plugin(main).open(player);
                return;
            case PAPER:
                new AnvilGUI.Builder().onComplete((anvilGUIPlayer, string) -> {

                    // Follows the same prompt flow again, for the number of players per team.
                    if(!Utils.isNumeric(string)) {
                        new EventManageMenu(playerMenuUtil).open(player);
                        return AnvilGUI.Response.close();
                    }

                    int amountPerTeam = Integer.parseInt(string);

                    main.getEventManager().getEvent().setAmountPerTeam(amountPerTeam);

                    return AnvilGUI.Response.close();
                }).onClose(anvilGUIPlayer -> {}).title(ColorUtils.translate("&b&lEvent Management")).text(ColorUtils.translate("Enter it here")).plugin(main).open(player);
                return;
            case ENDER_EYE:
                switch(event.getClick()) {
                    case LEFT:
                        // Additions stop when the list size exactly equals the team count. With 2
                        // teams and 2 stored points, the click returns without adding or
                        // redrawing. With 2 teams and 1 stored point, the player's location is
                        // appended as the second.
                        if(main.getEventManager().getEvent().getAmountOfTeams() == main.getEventManager().getEvent().getTeamSpawnPoints().size()) return;

                        main.getEventManager().getEvent().getTeamSpawnPoints().add(CustomLocation.fromBukkitLocation(player.getLocation()));
                        break;
                    case RIGHT:
                        // Right click hands off to TeamSpawnPointsMenu and returns, so the redraw
                        // below does not replace that menu.
                        new TeamSpawnPointsMenu(playerMenuUtil).open(player);
                        return;
                }
                break;
            case PAINTING:
                // Flips the flag from its current value, so two clicks restore the original
                // setting.
                main.getEventManager().getEvent().setScoreboardEnabled(!main.getEventManager().getEvent().isScoreboardEnabled());
                break;
            case ANVIL:
                main.getEventManager().getEvent().setTimerEnabled(!main.getEventManager().getEvent().isTimerEnabled());
                break;
            case DIAMOND:
                switch(event.getClick()) {
                    case LEFT:
                        // Left click toggles the master events flag. Right click returns without
                        // changing anything and without reopening this menu.
                        main.getEventManager().getEvent().setEventsEnabled(!main.getEventManager().getEvent().isEventsEnabled());
                        break;
                    case RIGHT:
                        return;
                }
                break;
            case LIME_WOOL:
                // Only sets the started flag. The redraw that follows then draws the editing
                // buttons as locked.
                main.getEventManager().getEvent().setStarted(true);
                break;
            case RED_WOOL:
                main.getEventManager().getEvent().setStarted(false);
                break;
        }

        // Reached by every case that breaks out of the switch and by every unmatched material.
        // Opening a new instance rebuilds all items from the event's current state.
        new EventManageMenu(playerMenuUtil).open(player);
    }

    @Override
    public void setMenuItems(Player player) {
        // Coordinate strings are collected first so that an empty list can be shown as a single
        // None line instead.
        List<String> teamSpawnPoints = new ArrayList<>();
        List<String> teamSpawnPointsLore = new ArrayList<>();
        // Material used for every locked button. handleMenu has no case for it, so clicking a
        // locked button only redraws the menu.
        Material material = Material.RED_STAINED_GLASS_PANE;

        for(CustomLocation teamSpawnPoint : main.getEventManager().getEvent().getTeamSpawnPoints()) {
            // Each coordinate is floored but stays a double, so x = 12.7 shows as 12.0. The world
            // name comes from the converted Bukkit location.
            teamSpawnPoints.add("&3" + Math.floor(teamSpawnPoint.toBukkitLocation().getX())
                    + "&7, &3" + Math.floor(teamSpawnPoint.toBukkitLocation().getY())
                    + "&7, &3" + Math.floor(teamSpawnPoint.toBukkitLocation().getZ())
                    + " &7(&f" + teamSpawnPoint.toBukkitLocation().getWorld().getName() + "&7)");
        }

        if(teamSpawnPoints.size() == 0) {
            teamSpawnPointsLore.add("&7» &3None");
        } else {
            for(String teamSpawnPoint : teamSpawnPoints) {
                teamSpawnPointsLore.add("&7» " + teamSpawnPoint);
            }
        }

        // A blank separator and the two click hints are appended whether or not any points exist.
        teamSpawnPointsLore.add("");
        teamSpawnPointsLore.add("&fLeft Click: &3Add");
        teamSpawnPointsLore.add("&fRight Click: &3Change");

        // Every editing button follows one pattern keyed on isStarted(). When the event is
        // started, the button gets the No Permission title, empty lore and the red pane material.
        // Otherwise it gets its own title, the current value, and the material that handleMenu
        // dispatches on.
        ItemStackButton nameItemStackButton = new ItemStackButton(ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? "&c&lNo Permission" : "&b&lName"), ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? new ArrayList<>() : Arrays.asList("&7» &3" + main.getEventManager().getEvent().getName(), "", "&bClick to change")), main.getEventManager().getEvent().isStarted() ? material : Material.NAME_TAG,0, 1);
        // Java evaluates only the chosen branch of the ternary, so the spawn point is read only
        // while the event is not started. It is read four times, once for each coordinate and once
        // for the world name.
        ItemStackButton spawnPointItemStackButton = new ItemStackButton(ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? "&c&lNo Permission" : "&b&lSpawn Point"), ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? new ArrayList<>() : Arrays.asList("&7» &3" + Math.floor(main.getEventManager().getEvent().getSpawnPoint().toBukkitLocation().getX())
                + "&7, &3" + Math.floor(main.getEventManager().getEvent().getSpawnPoint().toBukkitLocation().getY())
                + "&7, &3" + Math.floor(main.getEventManager().getEvent().getSpawnPoint().toBukkitLocation().getZ())
                + " &7(&f" + main.getEventManager().getEvent().getSpawnPoint().toBukkitLocation().getWorld().getName() + "&7)", "", "&fLeft Click: &3Teleport", "&fRight Click: &3Change")), main.getEventManager().getEvent().isStarted() ? material : Material.COMPASS,0, 1);
        ItemStackButton durationItemStackButton = new ItemStackButton(ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? "&c&lNo Permission" : "&b&lDuration"), ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? new ArrayList<>() : Arrays.asList("&7» &3" + TimeUtils.formatIntoMMSS(main.getEventManager().getEvent().getDuration()), "", "&bClick to change")), main.getEventManager().getEvent().isStarted() ? material : Material.CLOCK,0, 1);
        ItemStackButton amountOfTeamsItemStackButton = new ItemStackButton(ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? "&c&lNo Permission" : "&b&lAmount of Teams"), ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? new ArrayList<>() : Arrays.asList("&7» &3" + main.getEventManager().getEvent().getAmountOfTeams(), "", "&bClick to change")), main.getEventManager().getEvent().isStarted() ? material : Material.BOOK,0, 1);
        ItemStackButton amountPerTeamItemStackButton = new ItemStackButton(ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? "&c&lNo Permission" : "&b&lAmount Per Team"), ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? new ArrayList<>() : Arrays.asList("&7» &3" + main.getEventManager().getEvent().getAmountPerTeam(), "", "&bClick to change")), main.getEventManager().getEvent().isStarted() ? material : Material.PAPER,0, 1);
        ItemStackButton teamSpawnPointsItemStackButton = new ItemStackButton(ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? "&c&lNo Permission" : "&b&lTeam Spawn Points"), ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? new ArrayList<>() : teamSpawnPointsLore), main.getEventManager().getEvent().isStarted() ? material : Material.ENDER_EYE,0, 1);
        ItemStackButton scoreboardEnabledItemStackButton = new ItemStackButton(ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? "&c&lNo Permission" : "&b&lScoreboard Enabled"), ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? new ArrayList<>() : Arrays.asList("&7» " + (main.getEventManager().getEvent().isScoreboardEnabled() ? "&aYes" : "&cNo"), "", "&bClick to change")), main.getEventManager().getEvent().isStarted() ? material : Material.PAINTING,0, 1);
        ItemStackButton timerEnabledItemStackButton = new ItemStackButton(ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? "&c&lNo Permission" : "&b&lTimer Enabled"), ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? new ArrayList<>() : Arrays.asList("&7» " + (main.getEventManager().getEvent().isTimerEnabled() ? "&aYes" : "&cNo"), "", "&bClick to change")), main.getEventManager().getEvent().isStarted() ? material : Material.ANVIL,0, 1);
        // The lore shows the master flag, then each listed event type in green when enabled and
        // red when not. The left-click hint names the opposite of the current state.
        ItemStackButton eventsEnabledItemStackButton = new ItemStackButton(ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? "&c&lNo Permission" : "&b&lEvents Enabled"), ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? new ArrayList<>() : Arrays.asList("&7» " + (main.getEventManager().getEvent().isEventsEnabled() ? "&aYes" : "&cNo"), "", "&b&lEvents", "&7» " + (main.getEventManager().getEvent().isBlockPlaceEventEnabled() ? "&aBlockPlaceEvent" : "&cBlockPlaceEvent"), "&7» " + (main.getEventManager().getEvent().isBlockBreakEventEnabled() ? "&aBlockBreakEvent" : "&cBlockBreakEvent"), "", "&fLeft Click: " + (main.getEventManager().getEvent().isEventsEnabled() ? "&cDisable" : "&aEnable"), "&fRight Click: &3Change")), main.getEventManager().getEvent().isStarted() ? material : Material.DIAMOND,0, 1);
        ItemStackButton startItemStackButton = new ItemStackButton(ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? "&c&lNo Permission" : "&b&lStart"), ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? new ArrayList<>() : Arrays.asList("&bClick to start")), main.getEventManager().getEvent().isStarted() ? material : Material.LIME_WOOL,0, 1);
        // This button is inverted from the others: it is live as RED_WOOL only while the event is
        // started, and locked before that.
        ItemStackButton stopItemStackButton = new ItemStackButton(ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? "&b&lStop" : "&c&lNo Permission"), ColorUtils.translate(main.getEventManager().getEvent().isStarted() ? Arrays.asList("&bClick to stop") : new ArrayList<>()), main.getEventManager().getEvent().isStarted() ? Material.RED_WOOL : material,0, 1);
        // Drawn the same in both states. NETHER_STAR has no case in handleMenu, so clicking it
        // only redraws the menu.
        ItemStackButton startedItemStackButton = new ItemStackButton(ColorUtils.translate("&b&lStarted"), ColorUtils.translate(Arrays.asList("&7» " + (main.getEventManager().getEvent().isStarted() ? "&aYes" : "&cNo"), "", "&bClick for more information")), Material.NETHER_STAR,0, 1);

        ItemStack nameItemStack = nameItemStackButton.makeItemStack();
        ItemStack spawnPointItemStack = spawnPointItemStackButton.makeItemStack();
        ItemStack durationItemStack = durationItemStackButton.makeItemStack();
        ItemStack amountOfTeamsItemStack = amountOfTeamsItemStackButton.makeItemStack();
        ItemStack amountPerTeamItemStack = amountPerTeamItemStackButton.makeItemStack();
        ItemStack teamSpawnPointsItemStack = teamSpawnPointsItemStackButton.makeItemStack();
        ItemStack scoreboardEnabledItemStack = scoreboardEnabledItemStackButton.makeItemStack();
        ItemStack timerEnabledItemStack = timerEnabledItemStackButton.makeItemStack();
        ItemStack eventsEnabledItemStack = eventsEnabledItemStackButton.makeItemStack();
        ItemStack startItemStack = startItemStackButton.makeItemStack();
        ItemStack stopItemStack = stopItemStackButton.makeItemStack();
        ItemStack startedItemStack = startedItemStackButton.makeItemStack();

        // Runs before the setItem calls, so the labels and buttons below replace whatever it puts
        // in those slots.
        setFillerGlass();

        // Each row holds a sign label, a white pane spacer, then three buttons. Slots 10-14,
        // 19-23, 28-32 and 37-41 are columns two to six of rows two to five.
        inventory.setItem(10, new ItemStackButton(ColorUtils.translate("&b&lGeneral Information"), new ArrayList<>(), Material.OAK_SIGN, 0, 1).makeItemStack());
        inventory.setItem(11, new ItemStackButton(ColorUtils.translate(""), new ArrayList<>(), Material.WHITE_STAINED_GLASS_PANE,0, 1).makeItemStack());
        inventory.setItem(12, nameItemStack);
        inventory.setItem(13, spawnPointItemStack);
        inventory.setItem(14, durationItemStack);
        inventory.setItem(19, new ItemStackButton(ColorUtils.translate("&b&lTeams Information"), new ArrayList<>(), Material.OAK_SIGN, 0, 1).makeItemStack());
        inventory.setItem(20, new ItemStackButton(ColorUtils.translate(""), new ArrayList<>(), Material.WHITE_STAINED_GLASS_PANE, 0, 1).makeItemStack());
        inventory.setItem(21, amountOfTeamsItemStack);
        inventory.setItem(22, amountPerTeamItemStack);
        inventory.setItem(23, teamSpawnPointsItemStack);
        inventory.setItem(28, new ItemStackButton(ColorUtils.translate("&b&lToggleable Settings"), new ArrayList<>(), Material.OAK_SIGN, 0, 1).makeItemStack());
        inventory.setItem(29, new ItemStackButton(ColorUtils.translate(""), new ArrayList<>(), Material.WHITE_STAINED_GLASS_PANE, 0, 1).makeItemStack());
        inventory.setItem(30, scoreboardEnabledItemStack);
        inventory.setItem(31, timerEnabledItemStack);
        inventory.setItem(32, eventsEnabledItemStack);
        inventory.setItem(37, new ItemStackButton(ColorUtils.translate("&b&lManagement Settings"), new ArrayList<>(), Material.OAK_SIGN, 0, 1).makeItemStack());
        inventory.setItem(38, new ItemStackButton(ColorUtils.translate(""), new ArrayList<>(), Material.WHITE_STAINED_GLASS_PANE, 0, 1).makeItemStack());
        inventory.setItem(39, startItemStack);
        inventory.setItem(40, stopItemStack);
        inventory.setItem(41, startedItemStack);
    }
}
