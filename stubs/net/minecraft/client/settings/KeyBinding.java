package net.minecraft.client.settings;

/**
 * Stand-in for the game's key binding, made for this mod: the game counts the presses of its key
 * while no screen is open.
 */
public class KeyBinding
{
	public final String description;
	public final int keyCode;
	public int pressTime;
	
	public KeyBinding(String description, int keyCode, String category)
	{
		this.description = description;
		this.keyCode = keyCode;
	}
	
	/**
	 * True once for each press.
	 */
	public boolean func_151468_f()
	{
		if (pressTime == 0)
		{
			return false;
		}
		pressTime--;
		return true;
	}
}
