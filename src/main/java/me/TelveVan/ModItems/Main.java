/*
 * Boots the plugin: on enable it reports module states from the config to the console, registers
 * ModMode as an event listener and as the /mod executor, registers PlayerInfo as the /playerinfo
 * executor, and writes the default config. Commands that have no executor of their own reach this
 * class's onCommand, which runs /chat mute, unmute and clear for players. Each action is guarded
 * by its own permission, with chat.* granting all of them. The mute state is kept in the chatMuted
 * field.
 */
package me.TelveVan.ModItems;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
  public static String noPerm = "§cYou are not allowed to do this.";
  public static String noConsole = "§cThis is a player only command.";
  public static String noTargetPerm = "§cNo permission to target this command.";
  public static String consoleTarget = "§cYou must target this command from console.";

  public static Plugin pl;
  /**
   * Mute flag that only /chat mute and /chat unmute change; it is held in memory and starts false
   * for each plugin instance.
   */
  boolean chatMuted = false;
  
  public void onEnable()
  {
    getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "The plugin 'ModItems' by AlexR has been enabled.");
    // Each switch is tested both ways so the console always gets exactly one line per module.
    if (getConfig().getBoolean("use-playerinfo-module")) {
      getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Module PlayerInfo: enabled.");
    }
    if (!getConfig().getBoolean("use-playerinfo-module")) {
      getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Module PlayerInfo: disabled.");
    }
    if (!getConfig().getBoolean("use-another-chat-management-plugin")) {
      getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Module ChatManagement: true.");
    }
    if (getConfig().getBoolean("use-another-chat-management-plugin")) {
      getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Module ChatManagement: disabled. (Mod GUI still working with another plugin's commands)");
    }
    // Listener and commands are registered before registerConfig writes the default config file.
    loadListeners();
    loadCommands();
    registerConfig();
  }
  
  public void onDisable() {
    getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "The plugin 'ModItems' by AlexR has been disabled.");
    saveDefaultConfig();
  }
  
  public void loadListeners()
  {
    // This ModMode instance is separate from the one set as the /mod executor below, so the two do
    // not share instance fields.
    Bukkit.getServer().getPluginManager().registerEvents(new ModMode(this), this);
  }
  
  public void loadCommands()
  {
    getCommand("mod").setExecutor(new ModMode(this));
    getCommand("playerinfo").setExecutor(new PlayerInfo(this));
  }
  
  public void registerConfig()
  {
    // copyDefaults makes missing keys fall back to the defaults bundled with the plugin.
    getConfig().options().copyDefaults(true);
    saveDefaultConfig();
  }
  
  /**
   * Only acts when the chat module is on, meaning use-another-chat-management-plugin is false, and
   * the command is "chat"; every other case falls through to return false.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    if (!getConfig().getBoolean("use-another-chat-management-plugin") &&
      cmd.getName().equalsIgnoreCase("chat")) {
      if (!(sender instanceof Player)) {
        sender.sendMessage(ChatColor.RED + "You must be a player to manage the chat.");
        return false;
      }
      if (sender instanceof Player) {
        Player player = (Player)sender;
        if (player.hasPermission("chat.use") || player.hasPermission("chat.*")) {
          // With no arguments the player gets the usage list. Because false is returned, Bukkit
          // may also print the command's usage.
          if (args.length == 0) {
            player.sendMessage(ChatColor.GOLD + "=====================================");
            player.sendMessage("§6» §e/chat mute §7- Mutes the chat.");
            player.sendMessage("§6» §e/chat unmute §7- Unmutes the chat.");
            player.sendMessage("§6» §e/chat clear §7- Clears the chat.");
            player.sendMessage(ChatColor.GOLD + "=====================================");
            return false;
          }
          // Exactly one argument is accepted, so "/chat mute now" is rejected here.
          if (args.length > 1) {
            player.sendMessage(ChatColor.RED + "Please use only one argument.");
            return false;
          }
          if (args.length == 1) {
            // Unknown words such as "/chat hush" get the same usage list as an empty call.
            if (!args[0].equalsIgnoreCase("mute") && !args[0].equalsIgnoreCase("unmute") && !args[0].equalsIgnoreCase("clear")) {
              player.sendMessage(ChatColor.GOLD + "=====================================");
              player.sendMessage("§6» §e/chat mute §7- Mutes the chat.");
              player.sendMessage("§6» §e/chat unmute §7- Unmutes the chat.");
              player.sendMessage("§6» §e/chat clear §7- Clears the chat.");
              player.sendMessage(ChatColor.GOLD + "=====================================");
              return false;
            }
            if (args[0].equalsIgnoreCase("mute")) {
              if (player.hasPermission("chat.mute") || player.hasPermission("chat.*")) {
                // Broadcasts and sets the flag only on a change, so muting an already muted chat
                // just informs the caller.
                if (!this.chatMuted) {
                  Bukkit.broadcastMessage(ChatColor.RED + "The chat has been muted by " + player.getName() + ".");
                  // Only holders of chat.talkpower receive this second broadcast.
                  Bukkit.broadcast(ChatColor.YELLOW + "You can still type as you have talkpower.", "chat.talkpower");
                  this.chatMuted = true;
                  return true;
                }
                if (this.chatMuted) {
                  player.sendMessage(ChatColor.RED + "The chat is already muted.");
                  return true;
                }
              }
              if (!player.hasPermission("chat.mute") && !player.hasPermission("chat.*")) {
                player.sendMessage(ChatColor.RED + "You do not have permission to mute the chat.");
                return false;
              }
            }
            // With permission, this block always returns, so reaching the next check means the
            // caller lacks chat.unmute and chat.*.
            if (args[0].equalsIgnoreCase("unmute") &&
              (player.hasPermission("chat.unmute") || player.hasPermission("chat.*"))) {
              if (this.chatMuted) {
                Bukkit.broadcastMessage(ChatColor.GREEN + "The chat has been unmuted by " + player.getName() + ".");
                this.chatMuted = false;
                return true;
              }
              if (!this.chatMuted) {
                player.sendMessage(ChatColor.RED + "The chat is not muted.");
                return true;
              }
            }
            if (args[0].equalsIgnoreCase("unmute")) {
              player.sendMessage(ChatColor.RED + "You do not have permission to unmute the chat.");
              return false;
            }
            if (args[0].equalsIgnoreCase("clear")) {
              if (!player.hasPermission("chat.clear") && !player.hasPermission("chat.*")) {
                player.sendMessage(ChatColor.RED + "You do not have permission to clear the chat.");
                return false;
              }
              // Push earlier messages out of view with blank lines
              for (int i = 0; i < 200; i++) {
                Bukkit.broadcastMessage("");
              }
              // 200 blank lines followed by this notice: a client scrolled back fewer than 200
              // lines sees only blanks.
              Bukkit.broadcastMessage(ChatColor.GREEN + "The chat has been cleared by " + player.getName());
              return true;
            }
          }
        }
        // Reached only when the chat.use check above failed, because every permitted path already
        // returned.
        if (!player.hasPermission("chat.use") && !player.hasPermission("chat.*")) {
          player.sendMessage(ChatColor.RED + "You do not have permission to manage the chat.");
          return false;
        }
      }
    }
    return false;
  }
}
