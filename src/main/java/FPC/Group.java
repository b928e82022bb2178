package FPC;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

/**
 * The players that tab completion offers for a subcommand bound to the group, read by its mode.
 */
public class Group
{
	public GroupMode    mode;
	public List<Player> players = new ArrayList<Player>();
	
	public Group(GroupMode mode)
	{
		this.mode = mode;
	}
}
