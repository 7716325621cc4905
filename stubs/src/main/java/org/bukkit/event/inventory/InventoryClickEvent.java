// Stand-in for Bukkit's InventoryClickEvent; no click here moves an item.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent
{
  private final Player whoClicked;
  private final Inventory inventory;
  private final int slot;

  public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot) { this.whoClicked = whoClicked; this.inventory = inventory; this.slot = slot; }
  public Player getWhoClicked() { return whoClicked; }
  public Inventory getInventory() { return inventory; }
  public ItemStack getCurrentItem() { return inventory.getItem(slot); }
  /**
   * Ignored and not recorded; Bukkit's event keeps a cancelled flag.
   */
  public void setCancelled(boolean cancel) {}
}
