/*
 * Handles /playerinfo <player>. After a permission or operator check and a config switch, it looks
 * up one online player by name and sends the caller that player's IP, world, block coordinates,
 * game mode, food level, held item and experience level. It keeps the plugin only to read the
 * config on each call, so the module switch is checked every time rather than once at startup.
 */
package me.TelveVan.ModItems;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerInfo
  implements CommandExecutor
{
  /**
   * Owning plugin, used only for getConfig() lookups.
   */
  public Main plugin;
  
  public PlayerInfo(Main instance)
  {
    this.plugin = instance;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    if (cmd.getName().equalsIgnoreCase("playerinfo")) {
      // Operators pass even without playerinfo.use.
      if (sender.hasPermission("playerinfo.use") || sender.isOp())
      {
        // The argument count is checked before the player lookup, so "/playerinfo" and
        // "/playerinfo a b" never reach getPlayer.
        if (this.plugin.getConfig().getBoolean("use-playerinfo-module")) {
          if (args.length == 0) {
            sender.sendMessage(ChatColor.RED + "Please use /playerinfo <player>");
            return false;
          }
          if (args.length > 1) {
            sender.sendMessage(ChatColor.RED + "Please specify one player, nothing more.");
            return false;
          }
          // getPlayer returns null when no online player matches, and that case is reported back
          // by name.
          Player target = Bukkit.getServer().getPlayer(args[0]);
          if (target == null) {
            sender.sendMessage(ChatColor.RED + "The player '" + args[0] + "' is not online.");
            return false;
          }
          if (args.length == 1 && target != null) {
            sender.sendMessage(ChatColor.GRAY + "______________[" + ChatColor.GOLD + target
              .getName() + ChatColor.GRAY + "]______________");
            sender.sendMessage(ChatColor.GRAY + "IP Address: " + ChatColor.YELLOW + 
              target.getAddress().toString().replace("/", ""));
            // Block coordinates are whole numbers, so a position of x = 10.7 is shown as 10.
            sender.sendMessage(ChatColor.GRAY + "Location: " + ChatColor.GOLD + "[" + target
              .getWorld().getName() + "] " + ChatColor.YELLOW + target
              .getLocation().getBlock().getX() + ", " + 
              target.getLocation().getBlock().getY() + ", " + 
              target.getLocation().getBlock().getZ() + ".");
            // Enum name, for example SURVIVAL.
            sender.sendMessage(ChatColor.GRAY + "Gamemode: " + ChatColor.YELLOW + target
              .getGameMode().name().toUpperCase());
            sender.sendMessage(ChatColor.GRAY + "Food Level: " + ChatColor.YELLOW + 
              target.getFoodLevel() + "/20");
            // Shows the material name followed by its numeric type id in parentheses.
            sender.sendMessage(ChatColor.GRAY + "Item in hand: " + ChatColor.YELLOW + 
              target.getItemInHand().getType() + "(" + target.getItemInHand().getTypeId() + ")");
            sender.sendMessage(ChatColor.GRAY + "Level: " + ChatColor.YELLOW + 
              target.getLevel());
            return true;
          }
        }
        // A permitted caller only gets here when the module is off, because the enabled branch
        // returns on every path.
        if (!this.plugin.getConfig().getBoolean("use-playerinfo-module")) {
          sender.sendMessage(ChatColor.RED + "This module is disabled. If you want to use it, set 'use-playerinfo-module' to true in the config.yml.");
          return false;
        }
      }
      // Mirrors the outer permission test, so only callers who were denied get this message.
      if (!sender.hasPermission("playerinfo.use") && !sender.isOp()) {
        sender.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
        return false;
      }
    }
    return false;
  }
}
