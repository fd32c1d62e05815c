package net.minecraft.client.settings;

/**
 * Stand-in for the game, made for this mod.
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
