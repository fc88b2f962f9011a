// Stand-in for Bukkit's org.bukkit.inventory.PlayerInventory: 36 slots (0-8 the hotbar), armour and the held slot.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

    private ItemStack[] armorContents = new ItemStack[4];
    private int heldItemSlot;

    public PlayerInventory(InventoryHolder holder) {
        super(holder, 36, "Inventory");
    }

    public ItemStack[] getArmorContents() {
        return armorContents.clone();
    }

    public void setArmorContents(ItemStack[] items) {
        this.armorContents = items == null ? new ItemStack[4] : items.clone();
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        // Takes any number; Bukkit rejects a slot outside 0 to 8.
        this.heldItemSlot = slot;
    }

    @Override
    public void clear() {
        super.clear();
        setArmorContents(null);
    }
}
