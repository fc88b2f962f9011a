/*
 * Holds one hotbar entry: the item stack a player is given, the handler to run for a player, and
 * three flags for whether the item may be moved, placed or dropped. The class only stores these
 * values. The flags stay false under the no-argument constructor until a setter or the full
 * constructor sets them.
 */
package com.belrotra.eventcore.managers.hotbar;

import org.bukkit.inventory.ItemStack;

public class ClickableItem {

    private ClickHandler clickHandler;
    private ItemStack itemStack;
    private boolean moveable = false;
    private boolean placeable = false;
    private boolean droppable = false;


    public ClickHandler getClickHandler() {
        return clickHandler;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public boolean isMoveable() {
        return moveable;
    }

    public boolean isPlaceable() {
        return placeable;
    }

    public boolean isDroppable() {
        return droppable;
    }

    public void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void setItemStack(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public void setMoveable(boolean moveable) {
        this.moveable = moveable;
    }

    public void setPlaceable(boolean placeable) {
        this.placeable = placeable;
    }

    public void setDroppable(boolean droppable) {
        this.droppable = droppable;
    }

    public ClickableItem(ClickHandler clickHandler, ItemStack itemStack, boolean moveable, boolean placeable, boolean droppable) {
        this.clickHandler = clickHandler;
        this.itemStack = itemStack;
        this.moveable = moveable;
        this.placeable = placeable;
        this.droppable = droppable;
    }

    /**
     * Leaves the handler and stack null. Applying the item then empties its slot, and calling
     * executeAs on the null handler throws.
     */
    public ClickableItem() {
    }
}
