// Stand-in for Bukkit's org.bukkit.inventory.meta.SkullMeta: item meta with the head's owner.
package org.bukkit.inventory.meta;

import java.util.Objects;

public class SkullMeta extends ItemMeta {

    private String owner;

    public String getOwner() {
        return owner;
    }

    /**
     * Always true; Bukkit returns false for a name over 16 characters.
     */
    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    @Override
    public boolean equals(Object object) {
        return super.equals(object) && Objects.equals(((SkullMeta) object).owner, owner);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), owner);
    }
}
