package FPC;

import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin
{
	public static Plugin plugin;
	
	public Translator translator;
	
	@Override
	public void onEnable()
	{
		plugin = this;
		translator = new Translator(getConfig());
		// One EXCLUSIVE group listing nobody, so Tab on a player word offers every online player
		CommandManager manager = CommandManager.manage("fpc", new Group(GroupMode.EXCLUSIVE));
		setExecutor(manager, "heal", Utils::heal);
		setExecutor(manager, "feed", Utils::feed);
		setExecutor(manager, "clear", Utils::clear);
		setExecutor(manager, "reset", Utils::reset);
	}
	
	// The subcommand takes one value, the name of the online player that action runs on
	private void setExecutor(CommandManager manager, String subcommand, Consumer<Player> action)
	{
		manager.setExecutor((sender, values) ->
		{
			Player player = Bukkit.getPlayerExact(values[0]);
			if(player == null)
			{
				translator.broadcast(sender, Messages.PLAYER_NOT_FOUND);
			}
			else
			{
				action.accept(player);
			}
		}, subcommand, Range.one(1));
	}
}
