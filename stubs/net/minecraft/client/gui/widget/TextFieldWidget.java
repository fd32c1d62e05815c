package net.minecraft.client.gui.widget;

import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the game, made for this mod.
 */
public class TextFieldWidget extends Widget
{
	private String text = "";
	private int maxLength = 32;
	private boolean focused;
	
	public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, String message)
	{
		super(x, y, width, height, message);
	}
	
	public void func_146180_a(String text)
	{
		this.text = text;
	}
	
	public void func_146203_f(int maxLength)
	{
		this.maxLength = maxLength;
	}
	
	public void func_146195_b(boolean focused)
	{
		this.focused = focused;
	}
	
	public void func_146189_e(boolean visible)
	{
		this.visible = visible;
	}
	
	public String func_146179_b()
	{
		return text;
	}
	
	public boolean isFocused()
	{
		return focused;
	}
	
	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers)
	{
		// Only Backspace is handled. The game's field also handles arrows, Delete, Home, End and
		// clipboard keys.
		if (!visible || !focused || keyCode != GLFW.GLFW_KEY_BACKSPACE || text.isEmpty())
		{
			return false;
		}
		text = text.substring(0, text.length() - 1);
		return true;
	}
	
	@Override
	public boolean charTyped(char c, int modifiers)
	{
		if (!visible || !focused || text.length() >= maxLength)
		{
			return false;
		}
		text += c;
		return true;
	}
	
	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button)
	{
		// A click outside keeps the focus here, whereas the game's field usually loses it.
		if (!isMouseOver(mouseX, mouseY))
		{
			return false;
		}
		focused = true;
		return true;
	}
	
	@Override
	protected String describe()
	{
		return "field \"" + text + "\"";
	}
}
