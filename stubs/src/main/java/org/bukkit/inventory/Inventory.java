// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

public class Inventory
{
  private final String title;
  private final ItemStack[] items;

  public Inventory(int size, String title) { this.title = title; this.items = new ItemStack[size]; }
  public String getTitle() { return title; }
  public ItemStack getItem(int slot) { return items[slot]; }
  public void setItem(int slot, ItemStack item) { items[slot] = item; }

  /**
   * Title plus each item's display name, a format the tests match.
   */
  public String toString()
  {
    String text = title;
    for (ItemStack item : items) {
      text += (item == null) ? "" : " | " + item.getItemMeta().getDisplayName();
    }
    return text;
  }
}
