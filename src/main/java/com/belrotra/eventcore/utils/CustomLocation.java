/*
 * Stores a position by world name, coordinates and rotation, so it can be saved as text and turned
 * back into a Bukkit Location later. locationToString writes the text form and stringToLocation
 * reads it back.
 */
package com.belrotra.eventcore.utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class CustomLocation {

    private final String world;
    private final double x;
    private final double y;
    private final double z;
    private final float yaw;
    private final float pitch;

    public CustomLocation(String world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public static CustomLocation fromBukkitLocation(Location location) {
        // Only the world's name is kept, not the world object.
        return new CustomLocation(location.getWorld().getName(), location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    // "world, x, y, z, yaw, pitch"
    public static CustomLocation stringToLocation(String string) {
        // The separator is a comma followed by one space. Fewer than six parts throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException. For
        // example, "world, 10.0, 70.0, -5.0, 0.0, 0.0" gives x 10, y 70 and z -5.
        String[] parts = string.split(", ");

        return new CustomLocation(parts[0], Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]),
                Float.parseFloat(parts[4]), Float.parseFloat(parts[5]));
    }

    public static String locationToString(CustomLocation location) {
        // Numbers print with Java's default formatting, so 10 is written as 10.0, which the parser
        // reads back unchanged.
        return location.world + ", " + location.x + ", " + location.y + ", " + location.z + ", " + location.yaw + ", " + location.pitch;
    }

    public Location toBukkitLocation() {
        // The world is looked up by name on each call; Bukkit.getWorld returns null for a world
        // that is not loaded, which leaves the Location without a world.
        return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
    }
}
