// Stand-in for a Minecraft server with one plugin, run by console lines.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
  private final CommandSender console = new CommandSender("CONSOLE", Arrays.asList("op"));
  private final Map<String, Player> players = new LinkedHashMap<>();
  private final PluginManager pluginManager = new PluginManager();
  private JavaPlugin plugin;

  public CommandSender getConsoleSender() { return console; }
  public PluginManager getPluginManager() { return pluginManager; }
  /**
   * Exact name only; Bukkit's getPlayer also matches a name prefix.
   */
  public Player getPlayer(String name) { return players.get(name); }

  public void broadcast(String message, String permission)
  {
    List<CommandSender> receivers = new ArrayList<>(players.values());
    receivers.add(console);
    receivers.removeIf(sender -> permission != null && !sender.hasPermission(permission));
    receivers.forEach(sender -> sender.sendMessage(message));
  }

  public boolean dispatchCommand(CommandSender sender, String commandLine)
  {
    String[] words = commandLine.split(" ");
    // Only commands from the plugin's plugin.yml exist here, with no built-in server commands.
    Command command = plugin.getCommand(words[0]);
    if (command == null) {
      sender.sendMessage("Unknown command.");
      return false;
    }
    return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
  }

  private void handle(String line) throws ReflectiveOperationException
  {
    String[] words = line.split(" ");
    Player player = players.get(words[0]);
    String text = line.substring(words[0].length()).trim();
    if (line.startsWith("/")) {
      dispatchCommand(console, line.substring(1));
    } else if (words[0].equals("join")) {
      players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length), 50000 + players.size()));
    } else if (text.startsWith("/")) {
      player.performCommand(text.substring(1));
    } else if (text.matches("click \\d+")) {
      pluginManager.callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2])));
    } else {
      AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player);
      pluginManager.callEvent(chat);
      if (!chat.isCancelled()) {
        broadcast("<" + player.getName() + "> " + text, null);
      }
    }
  }

  /**
   * Bukkit's Server is an interface with no entry point; this main enables the plugin, handles
   * each console line until stop or end of input, then disables it.
   */
  public static void main(String[] args) throws Exception
  {
    Server server = Bukkit.server = new Server();
    Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
    server.plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
    server.plugin.onEnable();
    Scanner in = new Scanner(System.in, "UTF-8");
    for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
      try {
        server.handle(line);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    server.plugin.onDisable();
  }
}
