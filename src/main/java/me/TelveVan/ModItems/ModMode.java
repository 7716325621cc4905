/*
 * Builds a nine-slot menu titled "Mod GUI" holding one paper item per chat command, and opens it
 * for players with mod.use. A click in that menu runs the clicked item's display name as a command
 * by the clicking player. A chat listener cancels messages from players lacking chat.talkpower
 * while the plugin's chatMuted flag is set. The menu is recognised only by its title, so onCommand
 * and onInventoryClick must use the same string.
 */
package me.TelveVan.ModItems;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * /mod opens the Mod GUI; its items run their /chat command as the player.
 */
public class ModMode
  implements CommandExecutor, Listener
{
  public Main plugin;
  
  public ModMode(Main instance)
  {
    this.plugin = instance;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    if (!(sender instanceof Player)) {
      sender.sendMessage(Main.noConsole);
      return true;
    }
    if (!sender.hasPermission("mod.use")) {
      sender.sendMessage(Main.noPerm);
      return true;
    }
    Inventory gui = Bukkit.createInventory(null, 9, "Mod GUI");
    // Slot index equals array index, so slot 0 is mute, and each name keeps its leading slash for
    // the click handler to strip.
    String[] commands = { "/chat mute", "/chat unmute", "/chat clear" };
    for (int slot = 0; slot < commands.length; slot++) {
      ItemStack item = new ItemStack(Material.PAPER);
      ItemMeta meta = item.getItemMeta();
      meta.setDisplayName(commands[slot]);
      item.setItemMeta(meta);
      gui.setItem(slot, item);
    }
    ((Player)sender).openInventory(gui);
    return true;
  }
  
  @EventHandler
  public void onInventoryClick(InventoryClickEvent event)
  {
    if (!event.getInventory().getTitle().equals("Mod GUI")) {
      return;
    }
    // Cancelled before the null check, so no click in this menu, even on an empty slot, moves an
    // item.
    event.setCancelled(true);
    ItemStack item = event.getCurrentItem();
    if (item != null) {
      Player player = (Player)event.getWhoClicked();
      player.closeInventory();
      // substring(1) drops the slash: "/chat mute" becomes "chat mute", which performCommand
      // dispatches as the clicking player.
      player.performCommand(item.getItemMeta().getDisplayName().substring(1));
    }
  }
  
  @EventHandler
  public void onChat(AsyncPlayerChatEvent event)
  {
    if (this.plugin.chatMuted && !event.getPlayer().hasPermission("chat.talkpower")) {
      event.setCancelled(true);
      event.getPlayer().sendMessage(ChatColor.RED + "The chat is muted.");
    }
  }
}
