/*
 * Turns a command's usage string into a tree of subcommands and acts as that command's executor
 * and tab completer. The constructor reads nested [a|b] groups out of the usage. addSubcommand
 * then flattens them into one list, where each entry keeps the words that lead to it, and "<n>"
 * tags tie an entry to one of the Group objects passed to manage. setExecutor attaches handlers by
 * dotted path. onCommand runs every entry whose path and name match the typed words. onTabComplete
 * offers names at the current depth or, after a tagged entry, player names drawn from its group.
 */
package FPC;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class CommandManager implements CommandExecutor, TabCompleter
{
	/**
	 * Receives only the words typed after the subcommand's name.
	 */
	public static interface SubcommandExecutor
	{
		public void execute(CommandSender sender, String[] values);
	}
	
	/**
	 * Called on each tab completion before any group's players are read, so the groups can be
	 * updated first.
	 */
	public static interface PreTabCompleter
	{
		public void onPreTabComplete(Group[] groups);
	}
	
	private class Subcommand
	{
		/**
		 * Words that must come before name, e.g. {"a"} for b in "[a[b|c]|d]".
		 */
		String[]            path;
		String              name;
        SubcommandExecutor  executor;
        /**
         * Accepted total argument count, already offset by the subcommand's depth in setExecutor.
         */
        Range               valueCount;
        Group               group;
        /**
         * True for a "<!n>" tag, which inverts the group's mode when player names are completed.
         */
        boolean             except;
        
        Subcommand(String[] path, String name)
        {
        	this.path = path;
        	this.name = name;
        }
	}
	
	private List<Subcommand> subcommands = new ArrayList<Subcommand>();
	private Group[]          groups;
	
	public PreTabCompleter   preTabCompleter;
	
	private CommandManager(Command command, Group[] groups)
	{
		this.groups = groups;
		List<List<String>> items = new ArrayList<List<String>>();
		// Excluding brackets inside the match means only groups with no nested brackets are found.
		Pattern groupregex = Pattern.compile("\\[[^\\[\\]]++\\]");
		Pattern itemregex = Pattern.compile("[^\\[\\]\\|]++");
		String usage = command.getUsage();
		// Innermost [a|b] groups are replaced by "0<index>" until none remain; the last group is the root
		Matcher gm;
		// For "[a[b|c]|d]" the first pass turns [b|c] into "00" (items[0] = b, c), and the second
		// turns [a00|d] into "01" (items[1] = a00, d). A usage with no group leaves items empty,
		// and items.get below then fails.
		while((gm = groupregex.matcher(usage)).find())
		{
			// gm still scans the string as it was before the replacement, so this loop picks up
			// every innermost group of the current pass before the outer loop scans again.
			do
			{
				usage = usage.replace(gm.group(), "0" + items.size());
				Matcher im = itemregex.matcher(gm.group());
				List<String> item = new ArrayList<String>();
				while(im.find())
				{
					item.add(im.group());
				}
				items.add(item);
			}
			while(gm.find());
		}
		List<String> root = items.get(items.size() - 1);
		for(int i = 0; i < root.size(); i++)
		{
			addSubcommand(new Subcommand(new String[0], root.get(i)), items, groups);
		}
	}
	
	public static CommandManager manage(String command, Group... groups)
	{
		PluginCommand pluginCommand = Bukkit.getPluginCommand(command);
		CommandManager manager = new CommandManager(pluginCommand, groups);
		pluginCommand.setExecutor(manager);
		return manager;
	}
	
	public void setExecutor(SubcommandExecutor executor, String subcommand, Range valueCount)
	{
		// An empty subcommand splits to {""}, which selects the top-level entry whose name ended
		// up empty, such as one written only as "<0>".
		String[] path = subcommand.split("\\.");
		Subcommand sub = getSubcommand(path, path.length);
		// Unknown paths are ignored without error.
		if(sub != null)
		{
			sub.executor = executor;
			// Offset by the path length plus the name word, so that compare in onCommand can take
			// the full args length; for "a.b" the offset is 2.
			sub.valueCount = valueCount.add(sub.path.length + 1);
		}
	}
	
	public void setExecutor(SubcommandExecutor executor, String subcommand)
	{
		setExecutor(executor, subcommand, Range.one(0));
	}
	
	public void setExecutor(SubcommandExecutor executor, Range valueCount)
	{
		setExecutor(executor, "", valueCount);
	}
	
	public void setExecutor(SubcommandExecutor executor)
	{
		setExecutor(executor, "", Range.one(0));
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// The bare command is read as one empty word, the name setExecutor gives it for ""
		if(args.length == 0)
		{
			args = new String[] {""};
		}
		boolean error = true;
		for(int i = 0; i < subcommands.size(); i++)
		{
			Subcommand subcommand = subcommands.get(i);
			// The loop does not stop at a match, so every entry whose name sits at its depth and
			// whose path equals the preceding words runs.
			if((subcommand.executor != null) && (args.length >= subcommand.path.length + 1) && (subcommand.name.equals(args[subcommand.path.length])) && checkPath(subcommand, args, subcommand.path.length + 1))
			{
				// A positive result means too many words and a negative one too few, as the
				// branches below report.
				int diff = subcommand.valueCount.compare(args.length);
				if(diff == 0)
				{
	                subcommand.executor.execute(sender, Arrays.copyOfRange(args, subcommand.path.length + 1, args.length));
				}
				else if(diff > 0)
				{
					Plugin.plugin.translator.broadcast(sender, Messages.TOO_MANY_VALUES);
				}
				else
				{
					Plugin.plugin.translator.broadcast(sender, Messages.NOT_ENOUGH_VALUES);
				}
				error = false;
			}
		}
		if(error)
		{
			Plugin.plugin.translator.broadcast(sender, Messages.NO_SUCH_COMMAND);
		}
		// Always true, so Bukkit never falls back to printing the usage string.
		return true;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args)
	{
		List<String> completions = new ArrayList<String>();
		// Entries one level below the completed words whose name starts with the last word, which
		// may be partly typed.
		List<Subcommand> subcommands = getSubcommands(args, args.length);
		if(preTabCompleter != null)
		{
			preTabCompleter.onPreTabComplete(groups);
		}
		// When no name is left to offer, the previous word is taken as a complete subcommand name
		// and its group supplies player names.
		if((subcommands.size() == 0) && (args.length > 1))
		{
			Subcommand subcommand = getSubcommand(args, args.length - 1);
			if((subcommand != null) && (subcommand.group != null))
			{
				// Inclusive mode without "!", or any other mode with "!", lists the group's
				// players; otherwise online players outside the group are listed.
				if(subcommand.group.mode == GroupMode.INCLUSIVE ^ subcommand.except)
				{
					for(int j = 0; j < subcommand.group.players.size(); j++)
					{
						addPlayer(completions, subcommand.group.players.get(j), args);
					}
				}
				else
				{
					for(Player player : Bukkit.getOnlinePlayers())
					{
						if(!subcommand.group.players.contains(player))
						{
							addPlayer(completions, player, args);
						}
					}
				}
			}
		}
		else
		{
			for(int i = 0; i < subcommands.size(); i++)
			{
				completions.add(subcommands.get(i).name);
			}
		}
		return completions;
	}
	
	private void addPlayer(List<String> completions, Player player, String[] args)
	{
		String name = PlainTextComponentSerializer.plainText().serialize(player.displayName());
		// Matches a substring, not a prefix, against the plain text of the display name.
		if(name.contains(args[args.length - 1]))
		{
			completions.add(name);
		}
	}
	
	/**
	 * Returns the first match in list order, or null.
	 */
	private Subcommand getSubcommand(String[] path, int length)
	{
		for(int i = 0; i < subcommands.size(); i++)
		{
			Subcommand subcommand = subcommands.get(i);
			if(subcommand.name.equals(path[length - 1]) && checkPath(subcommand, path, length))
			{
				return subcommand;
			}
		}
		return null;
	}
	
	private List<Subcommand> getSubcommands(String[] args, int length)
	{
		List<Subcommand> subcommands = new ArrayList<Subcommand>();
		for(int i = 0; i < this.subcommands.size(); i++)
		{
			Subcommand subcommand = this.subcommands.get(i);
			if(subcommand.name.startsWith(args[length - 1]) && checkPath(subcommand, args, length))
			{
				subcommands.add(subcommand);
			}
		}
		return subcommands;
	}
	
	/**
	 * length counts the name word, so the entry must sit at depth length - 1 and each earlier word
	 * must be equal.
	 */
	private boolean checkPath(Subcommand subcommand, String[] path, int length)
	{
		if(subcommand.path.length != length - 1)
		{
			return false;
		}
		for(int j = 0; j < length - 1; j++)
		{
			if(!subcommand.path[j].equals(path[j]))
			{
				return false;
			}
		}
		return true;
	}
	
	private void addSubcommand(Subcommand subcommand, List<List<String>> items, Group[] groups)
	{
		// "<n>" or "<!n>" binds the subcommand to groups[n], optionally inverted
		Matcher matcher = Pattern.compile("<(!)?(\\d++)>").matcher(subcommand.name);
		// For "kill<!1>": name becomes "kill", group is groups[1], except is true; an index
		// outside groups throws ArrayIndexOutOfBoundsException.
		if(matcher.find())
		{
			subcommand.name = subcommand.name.replace(matcher.group(), "");
			subcommand.group = groups[Integer.parseInt(matcher.group(2))];
			subcommand.except = matcher.group(1) != null;
		}
		// "0<index>" refers to a nested item list whose entries become child subcommands
		matcher = Pattern.compile("0(\\d++)").matcher(subcommand.name);
		if(matcher.find())
		{
			subcommand.name = subcommand.name.replace(matcher.group(), "");
			// The children's path is this entry's path plus its name with the marker removed.
			String[] path = Arrays.copyOf(subcommand.path, subcommand.path.length + 1);
			path[subcommand.path.length] = subcommand.name;
			List<String> subs = items.get(Integer.parseInt(matcher.group(1)));
			for(int i = 0; i < subs.size(); i++)
			{
				addSubcommand(new Subcommand(path, subs.get(i)), items, groups);
			}
		}
		// Added after its children, which sets the order getSubcommand searches in.
		subcommands.add(subcommand);
	}
}
