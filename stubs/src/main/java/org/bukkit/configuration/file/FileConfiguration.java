// Stand-in for Bukkit's FileConfiguration: read-only values, defaults included.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration
{
  private final Map<String, Object> values;

  public FileConfiguration(Map<String, Object> values) { this.values = values; }
  public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
  public FileConfiguration options() { return this; }
  /**
   * Ignores its argument; Bukkit records the option.
   */
  public FileConfiguration copyDefaults(boolean value) { return this; }
}
