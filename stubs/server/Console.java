// Stand-in for a Paper server's console (no game server is rebuilt here): it loads the plug-in that
// plugin.yml names, then runs lines typed on standard input and prints what the server would show.
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console
{
	public static void main(String[] args) throws Exception
	{
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;)
		{
			line(line);
		}
	}
	
	@SuppressWarnings("unchecked")
	public static void start() throws Exception
	{
		Bukkit.players.clear();
		Map<String, Object> yml = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) yml.get("commands");
		for(String name : commands.keySet())
		{
			Bukkit.commands.put(name, new PluginCommand(commands.get(name).get("usage")));
		}
		((JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance()).onEnable();
	}
	
	/**
	 * "join NAME", "NAME /fpc heal Alex" or "NAME tab /fpc he", where NAME is a player who joined or
	 * "console". Words are split on spaces; Tab keeps a trailing empty word.
	 */
	public static void line(String line)
	{
		String[] words = line.split(" ", 2);
		if(words[0].equals("join"))
		{
			Bukkit.players.put(words[1], new User(words[1]));
			return;
		}
		CommandSender sender = words[0].equals("console") ? new User("console") : Bukkit.getPlayerExact(words[0]);
		boolean tab = words[1].startsWith("tab /");
		String[] args = words[1].substring(tab ? 5 : 1).split(" ", tab ? -1 : 0);
		PluginCommand command = Bukkit.getPluginCommand(args[0]);
		String[] values = Arrays.copyOfRange(args, 1, args.length);
		if(tab)
		{
			System.out.println(command.tabComplete(sender, args[0], values));
		}
		else
		{
			command.execute(sender, args[0], values);
		}
	}
	
	// A player, or the console; prints each message it gets and each change made to it
	private static class User implements Player
	{
		private String            name;
		private int               food;
		private AttributeInstance maxHealth = new AttributeInstance(20.0);
		
		User(String name)
		{
			this.name = name;
		}
		
		public void sendMessage(Component message)
		{
			System.out.println("to " + name + ": " + PlainTextComponentSerializer.plainText().serialize(message) + " (" + message.color() + ")");
		}
		
		public String getName()
		{
			return name;
		}
		
		public Component displayName()
		{
			return Component.text(name);
		}
		
		public void setHealth(double health)
		{
			System.out.println(name + ": health " + health);
		}
		
		// Only max health is kept
		public AttributeInstance getAttribute(Attribute attribute)
		{
			return maxHealth;
		}
		
		public void setFoodLevel(int level)
		{
			food = level;
		}
		
		public void setSaturation(float saturation)
		{
			System.out.println(name + ": food " + food + ", saturation " + saturation);
		}
		
		public PlayerInventory getInventory()
		{
			return () -> System.out.println(name + ": inventory cleared");
		}
	}
}
