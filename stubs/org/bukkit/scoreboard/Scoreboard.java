// Stand-in for Bukkit's org.bukkit.scoreboard.Scoreboard: objectives, and the one shown in the sidebar.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Scoreboard {

    private final List<Objective> objectives = new ArrayList<>();
    private Objective sidebar;

    /**
     * Name and criteria are ignored and duplicates allowed; Bukkit rejects a name already
     * registered.
     */
    public Objective registerNewObjective(String name, String criteria) {
        Objective objective = new Objective(this);
        objectives.add(objective);
        return objective;
    }

    public Objective getObjective(DisplaySlot slot) {
        return sidebar;
    }

    void setSidebar(Objective objective) {
        this.sidebar = objective;
    }

    public void clearSlot(DisplaySlot slot) {
        sidebar = null;
    }

    public Set<String> getEntries() {
        Set<String> entries = new LinkedHashSet<>();
        objectives.forEach(objective -> entries.addAll(objective.getScores().keySet()));
        return entries;
    }

    public void resetScores(String entry) {
        objectives.forEach(objective -> objective.getScores().remove(entry));
    }
}
