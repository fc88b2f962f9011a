// Stand-in for Bukkit's org.bukkit.World: a name and the blocks that players placed in it.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public class World {

    private final String name;
    private final Map<String, Material> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Always 0.5 64 0.5 here; Bukkit's spawn is set per world.
     */
    public Location getSpawnLocation() {
        return new Location(this, 0.5, 64, 0.5);
    }

    public Material getBlockType(int x, int y, int z) {
        return blocks.getOrDefault(x + " " + y + " " + z, Material.AIR);
    }

    public void setBlockType(int x, int y, int z, Material material) {
        blocks.put(x + " " + y + " " + z, material);
    }
}
