package FPC;

public enum GroupMode
{
	// The players that the group lists
	INCLUSIVE,
	// Every online player but those that the group lists
	EXCLUSIVE
}
