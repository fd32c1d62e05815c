package net.minecraft.client.gui.screen;

import net.minecraft.util.text.StringTextComponent;

/**
 * Stand-in for the game's chat screen, made for this mod: opened by T, closed by Escape.
 */
public class ChatScreen extends Screen
{
	public ChatScreen()
	{
		super(new StringTextComponent("Chat"));
	}
}
