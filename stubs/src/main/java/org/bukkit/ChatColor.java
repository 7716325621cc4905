// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor
{
  GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), YELLOW('e');

  private final char code;

  ChatColor(char code) { this.code = code; }
  public String toString() { return "\u00a7" + code; }
  /**
   * Null throws here; Bukkit returns null.
   */
  public static String stripColor(String text) { return text.replaceAll("\u00a7[0-9a-fk-or]", ""); }
}
