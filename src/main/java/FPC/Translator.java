package FPC;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Turns a message whose text is a config key into the config's wording, keeping the message's style.
 */
public class Translator
{
	private FileConfiguration config;
	
	public Translator(FileConfiguration config)
	{
		this.config = config;
	}
	
	public void broadcast(CommandSender sender, Component message)
	{
		String key = PlainTextComponentSerializer.plainText().serialize(message);
		sender.sendMessage(Component.text(config.getString(key), message.style()));
	}
}
