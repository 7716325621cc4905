// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin, CommandExecutor
{
  private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
  private final Path configFile = Paths.get("plugins", (String) description.get("name"), "config.yml");
  private final Map<String, Command> commands = new HashMap<>();
  private FileConfiguration config;

  /**
   * Built by a plain constructor call; Bukkit's JavaPlugin refuses construction outside its plugin
   * class loader.
   */
  public JavaPlugin()
  {
    ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, entry) ->
      commands.put(name, new Command(name, entry.get("usage"), this)));
  }

  public Server getServer() { return Bukkit.getServer(); }
  public Command getCommand(String name) { return commands.get(name); }
  public void onEnable() {}
  public void onDisable() {}

  /**
   * Defaults and file values share one map here, with file values winning; Bukkit keeps the jar's
   * config as separate defaults.
   */
  public FileConfiguration getConfig()
  {
    try {
      if (config == null) {
        Map<String, Object> values = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
        if (Files.exists(configFile)) {
          values.putAll(new Yaml().load(new String(Files.readAllBytes(configFile))));
        }
        config = new FileConfiguration(values);
      }
      return config;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void saveDefaultConfig()
  {
    try {
      if (!Files.exists(configFile)) {
        Files.createDirectories(configFile.getParent());
        Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
