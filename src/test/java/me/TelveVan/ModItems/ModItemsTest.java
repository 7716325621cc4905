/*
 * Runs the plugin end to end: run feeds lines to Server.main as standard input, captures all it
 * prints, and returns that text for substring assertions. Lines take the forms "join <name>
 * <permissions...>", "<name> <chat or /command>", "<name> click <slot>" or a console "/command".
 * The config file on disk persists between runs.
 */
package me.TelveVan.ModItems;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.Test;

public class ModItemsTest
{
  private final File config = new File("plugins/ModItems/config.yml");

  private String run(String... lines) throws Exception
  {
    PrintStream console = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Standard input must be replaced before Server.main creates its Scanner; with no lines, main
    // reaches end of input at once, so the plugin is enabled and then disabled.
    System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
    System.setOut(new PrintStream(out));
    Server.main(null);
    System.setOut(console);
    return out.toString();
  }

  @Test
  public void enableAndConfigSwitches() throws Exception
  {
    this.config.delete();
    String out = run();
    assertTrue(this.config.exists());
    assertTrue(out.contains("enabled.\nCONSOLE> Module ChatManagement: true.\n"));
    assertTrue(out.endsWith("disabled.\n"));
    // Turns off the PlayerInfo module and hands chat handling elsewhere; the next run reads these
    // through getConfig, where file values override the defaults.
    Files.write(this.config.toPath(), "use-playerinfo-module: false\nuse-another-chat-management-plugin: true".getBytes());
    out = run("join Al op", "Al /chat mute", "Al /playerinfo Al");
    this.config.delete();
    assertTrue(out.contains("PlayerInfo: disabled.\nCONSOLE> Module ChatManagement: disabled."));
    assertTrue(out.contains("Al> /chat [mute|unmute|clear]\nAl> This module is disabled."));
  }

  @Test
  public void chat() throws Exception
  {
    String out = run("join Al chat.use chat.mute chat.unmute chat.clear", "join Bob chat.use", "join Cy", "Bob /chat mute", "Cy /chat clear", "Al /chat mute", "Al /chat mute", "Al /chat unmute", "Al /chat clear");
    assertTrue(out.contains("Bob> You do not have permission to mute the chat.\nBob> /chat"));
    assertTrue(out.contains("Cy> You do not have permission to manage"));
    assertTrue(out.contains("Al> The chat is already muted.\nAl> The chat has been unmuted"));
    assertTrue(out.contains("cleared by Al\nCONSOLE> The plugin"));
    assertFalse(out.contains("Al> /chat"));
  }

  @Test
  public void modGuiAndMutedChat() throws Exception
  {
    // Op Al clicks slot 0, which runs /chat mute; Bob's message is then cancelled while Al's
    // passes, and the bare /mod comes from the console.
    String out = run("join Al op", "join Bob", "join Cy mod.use", "Al /mod", "Al click 0", "Bob hello", "Al hi", "Bob /mod", "/mod", "Cy /mod");
    assertTrue(out.contains("Al opens Mod GUI | /chat mute | /chat unmute | /chat clear\nAl> The chat has been muted"));
    assertTrue(out.contains("Bob> The chat is muted.\nAl> <Al> hi"));
    assertFalse(out.contains("<Bob> hello"));
    assertTrue(out.contains("Bob> You are not allowed to do this.\nCONSOLE> This is a player only command.\nCy opens"));
  }

  @Test
  public void playerInfo() throws Exception
  {
    String out = run("join Al", "join Bob playerinfo.use", "/playerinfo Al", "Bob /playerinfo Zed", "Al /playerinfo Bob");
    // Ports are 50000 plus the number of players already joined, so Al, the first, gets 50000.
    assertTrue(out.contains("IP Address: 127.0.0.1:50000"));
    assertTrue(out.contains("Bob> The player 'Zed' is not online."));
    assertTrue(out.contains("Al> You do not have permission to use"));
  }
}
