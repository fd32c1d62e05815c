package net.minecraft.client.gui.widget.button;

import net.minecraft.client.gui.widget.Widget;

/**
 * Stand-in for the game, made for this mod.
 */
public class Button extends Widget
{
	public interface IPressable
	{
		void onPress(Button button);
	}
	
	private final IPressable onPress;
	
	public Button(int x, int y, int width, int height, String message, IPressable onPress)
	{
		super(x, y, width, height, message);
		this.onPress = onPress;
	}
	
	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button)
	{
		if (button != 0 || !isMouseOver(mouseX, mouseY))
		{
			return false;
		}
		// The game's button plays a click sound before onPress; this stub plays none.
		onPress.onPress(this);
		return true;
	}
	
	@Override
	protected String describe()
	{
		return "[" + message + "]";
	}
}
