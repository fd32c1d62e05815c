package net.minecraft.client.gui.screen;

import net.minecraft.util.text.StringTextComponent;

/**
 * Stand-in for the game, made for this mod.
 */
public class ChatScreen extends Screen
{
	public ChatScreen()
	{
		super(new StringTextComponent("Chat"));
	}
}
