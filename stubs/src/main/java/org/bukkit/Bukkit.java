// Stand-in for Bukkit's static API.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public class Bukkit
{
  static Server server;

  public static Server getServer() { return server; }
  public static void broadcastMessage(String message) { server.broadcast(message, null); }
  public static void broadcast(String message, String permission) { server.broadcast(message, permission); }
  /**
   * No check that size is a multiple of nine, which Bukkit requires.
   */
  public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
}
