// Stand-in for Bukkit's Material, with item ids.
package org.bukkit;

public enum Material
{
  AIR(0), PAPER(339);

  private final int id;

  Material(int id) { this.id = id; }
  public int getId() { return id; }
}
