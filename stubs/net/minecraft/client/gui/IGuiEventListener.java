package net.minecraft.client.gui;

/**
 * Stand-in for the game, made for this mod.
 */
public interface IGuiEventListener
{
	default boolean mouseClicked(double mouseX, double mouseY, int button)
	{
		return false;
	}
	
	default boolean keyPressed(int keyCode, int scanCode, int modifiers)
	{
		return false;
	}
	
	default boolean charTyped(char c, int modifiers)
	{
		return false;
	}
}
