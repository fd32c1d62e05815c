package net.minecraft.client.gui.widget;

import net.minecraft.client.gui.IGuiEventListener;

/**
 * Stand-in for the game, made for this mod.
 */
public abstract class Widget implements IGuiEventListener
{
	public int x;
	public int y;
	protected int width;
	protected int height;
	protected String message;
	public boolean visible = true;
	
	public Widget(int x, int y, int width, int height, String message)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}
	
	public void setMessage(String message)
	{
		this.message = message;
	}
	
	public boolean isMouseOver(double mouseX, double mouseY)
	{
		// The game also requires the widget to be active; this stub has no such flag.
		return visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}
	
	public void render(int mouseX, int mouseY, float partialTicks)
	{
		if (visible)
		{
			System.out.println(describe() + " at " + x + "," + y + " " + width + "x" + height);
		}
	}
	
	protected abstract String describe();
}
