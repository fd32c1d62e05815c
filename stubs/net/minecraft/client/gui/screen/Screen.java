package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.StringTextComponent;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the game's screen, made for this mod. Drawing prints text; see FontRenderer.
 */
public abstract class Screen implements IGuiEventListener
{
	protected final StringTextComponent title;
	protected Minecraft minecraft;
	protected FontRenderer font;
	public int width;
	public int height;
	protected final List<IGuiEventListener> children = new ArrayList<>();
	private final List<Widget> buttons = new ArrayList<>();
	private IGuiEventListener focused;
	
	protected Screen(StringTextComponent title)
	{
		this.title = title;
	}
	
	/**
	 * Called by the game each time it shows the screen.
	 */
	public void init(Minecraft minecraft, int width, int height)
	{
		this.minecraft = minecraft;
		this.font = minecraft.field_71466_p;
		this.width = width;
		this.height = height;
		buttons.clear();
		children.clear();
		focused = null;
		init();
	}
	
	protected void init()
	{
	}
	
	protected <T extends Widget> T addButton(T button)
	{
		buttons.add(button);
		children.add(button);
		return button;
	}
	
	public void setFocused(IGuiEventListener listener)
	{
		focused = listener;
	}
	
	public void renderBackground()
	{
	}
	
	public void drawString(FontRenderer font, String text, int x, int y, int color)
	{
		font.func_175063_a(text, x, y, color);
	}
	
	/**
	 * x is the middle of the text.
	 */
	public void drawCenteredString(FontRenderer font, String text, int x, int y, int color)
	{
		// x is passed through unchanged, whereas the game draws the text at x less half its width.
		font.func_175063_a(text, x, y, color);
	}
	
	public void render(int mouseX, int mouseY, float partialTicks)
	{
		for (Widget button : buttons)
		{
			button.render(mouseX, mouseY, partialTicks);
		}
	}
	
	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers)
	{
		// Escape closes the screen here every time. The game's Screen closes only when
		// shouldCloseOnEsc() allows it, and then through onClose(), which subclasses can override.
		if (keyCode == GLFW.GLFW_KEY_ESCAPE)
		{
			minecraft.func_147108_a(null);
			return true;
		}
		return focused != null && focused.keyPressed(keyCode, scanCode, modifiers);
	}
	
	@Override
	public boolean charTyped(char c, int modifiers)
	{
		return focused != null && focused.charTyped(c, modifiers);
	}
	
	/**
	 * The first child that takes the click becomes the focused one.
	 */
	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button)
	{
		for (IGuiEventListener child : children)
		{
			if (child.mouseClicked(mouseX, mouseY, button))
			{
				setFocused(child);
				return true;
			}
		}
		return false;
	}
}
