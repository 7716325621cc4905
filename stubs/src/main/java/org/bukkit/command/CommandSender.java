// Stand-in for Bukkit's CommandSender; "op" holds every permission.
package org.bukkit.command;

import java.util.List;
import org.bukkit.ChatColor;

public class CommandSender
{
  private final String name;
  private final List<String> permissions;

  public CommandSender(String name, List<String> permissions) { this.name = name; this.permissions = permissions; }
  public String getName() { return name; }
  public boolean isOp() { return permissions.contains("op"); }
  /**
   * Op passes every check here, unlike Bukkit's permission defaults.
   */
  public boolean hasPermission(String permission) { return isOp() || permissions.contains(permission); }
  public void sendMessage(String message) { System.out.println(name + "> " + ChatColor.stripColor(message)); }
}
