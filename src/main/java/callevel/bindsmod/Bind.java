/*
 * Mutable holder for one key binding: a GLFW key code, the action it triggers, and a text value
 * that only message and command actions read. Gson fills and writes these fields by reflection.
 */
package callevel.bindsmod;

public class Bind
{
	/**
	 * -1 marks a bind with no key chosen yet in the edit screen.
	 */
	private int keyCode;
	private BindActionType actionType;
	private String value;
	
	public Bind(int keyCode, BindActionType actionType, String value)
	{
		this.keyCode = keyCode;
		this.actionType = actionType;
		this.value = value;
	}
	
	public int getKeyCode() { return keyCode; }
	public BindActionType getActionType() { return actionType; }
	public String getValue() { return value; }
	public void setKeyCode(int keyCode) { this.keyCode = keyCode; }
	public void setActionType(BindActionType actionType) { this.actionType = actionType; }
	public void setValue(String value) { this.value = value; }
}
