/*
 * Holds red text components whose text is a dotted "messages." key rather than finished wording.
 * The fields are public, static and not final. CommandManager passes NO_SUCH_COMMAND,
 * TOO_MANY_VALUES and NOT_ENOUGH_VALUES to Plugin.plugin.translator.broadcast.
 */
package FPC;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

public class Messages
{
	public static Component NO_SUCH_COMMAND          = Component.text("messages.no-such-command"         ).color(NamedTextColor.RED);
	public static Component WRONG_VALUE              = Component.text("messages.wrong-value"             ).color(NamedTextColor.RED);
	public static Component INCORRECT_VALUE_COUNT    = Component.text("messages.incorrect-value-count"   ).color(NamedTextColor.RED);
	public static Component TOO_MANY_VALUES          = Component.text("messages.too-many-values"         ).color(NamedTextColor.RED);
	public static Component NOT_ENOUGH_VALUES        = Component.text("messages.not-enough-values"       ).color(NamedTextColor.RED);
	public static Component PLAYER_NOT_FOUND         = Component.text("messages.player-not-found"        ).color(NamedTextColor.RED);
}
