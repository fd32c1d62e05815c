package net.minecraft.util.text;

/**
 * Stand-in for the game, made for this mod.
 */
public class StringTextComponent
{
	private final String text;
	
	public StringTextComponent(String text)
	{
		this.text = text;
	}
	
	public String getString()
	{
		return text;
	}
}
