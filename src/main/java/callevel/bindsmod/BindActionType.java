/*
 * Actions a bind can trigger; the edit screen's type button cycles through them in declaration
 * order.
 */
package callevel.bindsmod;

public enum BindActionType
{
	MESSAGE,
	COMMAND,
	LEAVE,
	CLOSE_GUI
}
