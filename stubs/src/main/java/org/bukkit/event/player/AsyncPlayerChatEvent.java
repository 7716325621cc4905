// Stand-in for Bukkit's AsyncPlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent
{
  private final Player player;
  private boolean cancelled;

  /**
   * Holds no message text or recipients, unlike Bukkit's event.
   */
  public AsyncPlayerChatEvent(Player player) { this.player = player; }
  public Player getPlayer() { return player; }
  public boolean isCancelled() { return cancelled; }
  public void setCancelled(boolean cancel) { cancelled = cancel; }
}
