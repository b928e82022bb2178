package FPC;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.PluginCommand;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import server.Console;

/**
 * Drives the plug-in through the stand-in server's console: plugin.yml and onEnable, then typed lines.
 */
class PluginTest
{
	@BeforeEach
	void start() throws Exception
	{
		// Clears joined players, re-registers plugin.yml's commands and reruns onEnable, so each
		// test gets a new Plugin and CommandManager.
		Console.start();
	}
	
	// What the console prints for these lines
	static String run(String... lines)
	{
		// System.out is swapped for a buffer to capture println output, and finally restores it
		// even if a line throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try
		{
			for(String line : lines)
			{
				Console.line(line);
			}
		}
		finally
		{
			System.setOut(out);
		}
		return printed.toString();
	}
	
	@Test
	void heal()
	{
		run("join Alex");
		Bukkit.getPlayerExact("Alex").getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(10);
		// The expected 10.0 for Alex checks that healing follows the max-health attribute set
		// above, while Steve keeps the default 20.
		assertEquals("Steve: health 20.0\nAlex: health 10.0\n", run("join Steve", "console /fpc heal Steve", "console /fpc heal Alex"));
	}
	
	@Test
	void feed()
	{
		assertEquals("Steve: food 20, saturation 20.0\n", run("join Steve", "Steve /fpc feed Steve"));
	}
	
	@Test
	void clear()
	{
		assertEquals("Steve: inventory cleared\n", run("join Steve", "console /fpc clear Steve"));
	}
	
	@Test
	void reset()
	{
		assertEquals("Steve: health 20.0\nSteve: food 20, saturation 20.0\nSteve: inventory cleared\n", run("join Steve", "console /fpc reset Steve"));
	}
	
	@Test
	void playerNotFound()
	{
		assertEquals("to console: No online player has that name. (red)\n", run("join Steve", "console /fpc heal Nobody"));
	}
	
	@Test
	void valueCount()
	{
		// A non-tab line is split with limit 0, which drops the trailing empty word, so "heal "
		// passes zero values, under Range.one(1), and two values are over it.
		assertEquals("Steve: health 20.0\nto Steve: There are not enough values. (red)\nto Steve: There are too many values. (red)\n", run("join Steve", "Steve /fpc heal Steve", "Steve /fpc heal ", "Steve /fpc heal Steve Alex"));
	}
	
	@Test
	void noSuchCommand()
	{
		// The bare /fpc has no executor without a subcommand, so it gives the same message as an
		// unknown one.
		assertEquals("to console: There is no such command. (red)\n".repeat(2), run("console /fpc fly Steve", "console /fpc"));
	}
	
	@Test
	void tabSubcommands()
	{
		// Tab lines keep the trailing empty word, so "/fpc " lists every subcommand in
		// registration order, and "c" keeps only clear.
		assertEquals("[heal, feed, clear, reset]\n[clear]\n", run("join Steve", "Steve tab /fpc ", "Steve tab /fpc c"));
	}
	
	@Test
	void tabOnlinePlayers()
	{
		// The group from onEnable lists nobody, so all online players are offered, in join order.
		assertEquals("[Steve, Alex]\n", run("join Steve", "join Alex", "Steve tab /fpc heal "));
	}
	
	@Test
	void groupsAndNestedPaths()
	{
		Bukkit.commands.put("t", new PluginCommand("/<command> [give[all<1>|one<0>]|take<!1>|<0>]"));
		CommandManager manager = CommandManager.manage("t", new Group(GroupMode.INCLUSIVE), new Group(GroupMode.EXCLUSIVE));
		// Both groups list Alex, once Tab has begun
		manager.preTabCompleter = groups -> groups[0].players = groups[1].players = List.of(Bukkit.getPlayerExact("Alex"));
		manager.setExecutor((sender, values) -> Utils.heal(Bukkit.getPlayerExact(values[0])), "give.one", Range.one(1));
		// The bare command runs the executor set with no subcommand
		manager.setExecutor((sender, values) -> Utils.clear(Bukkit.getPlayerExact("Alex")));
		// By the expected output, "give one" offers group 0's Alex, "give all" offers everyone but
		// group 1's Alex, and "take" offers Alex.
		assertEquals("[Alex]\n[Steve]\n[Alex]\n[one]\nSteve: health 20.0\nAlex: inventory cleared\n", run("join Steve", "join Alex", "Steve tab /t give one ", "Steve tab /t give all ", "Steve tab /t take ", "Steve tab /t give o", "Steve /t give one Steve", "Steve /t"));
	}
}
