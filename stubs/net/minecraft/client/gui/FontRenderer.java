package net.minecraft.client.gui;

/**
 * Stand-in for the game's font, made for this mod: a drawn string is printed with its place.
 */
public class FontRenderer
{
	public void func_175063_a(String text, float x, float y, int color)
	{
		System.out.println("\"" + text + "\" at " + (int) x + "," + (int) y);
	}
}
