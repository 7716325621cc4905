// Stand-in for Bukkit's Player, as a new player.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.List;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends CommandSender
{
  private final InetSocketAddress address;
  private Inventory openInventory;

  public Player(String name, List<String> permissions, int port) { super(name, permissions); address = new InetSocketAddress("127.0.0.1", port); }
  public InetSocketAddress getAddress() { return address; }
  /**
   * From here, each getter returns a fixed value, whatever has happened to the player.
   */
  public World getWorld() { return new World("world"); }
  public Location getLocation() { return new Location(new Block(0, 64, 0)); }
  public GameMode getGameMode() { return GameMode.SURVIVAL; }
  public int getFoodLevel() { return 20; }
  public int getLevel() { return 0; }
  public ItemStack getItemInHand() { return new ItemStack(Material.AIR); }
  /**
   * Null when closed; Bukkit returns an InventoryView instead.
   */
  public Inventory getOpenInventory() { return openInventory; }
  public void closeInventory() { openInventory = null; }
  public boolean performCommand(String command) { return Bukkit.getServer().dispatchCommand(this, command); }

  public void openInventory(Inventory inventory)
  {
    openInventory = inventory;
    System.out.println(getName() + " opens " + inventory);
  }
}
