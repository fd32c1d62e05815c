package net.minecraft.client.gui.widget.list;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the game, made for this mod.
 */
public abstract class ExtendedList<E extends AbstractList.AbstractListEntry<E>> extends AbstractList<E>
{
	public ExtendedList(Minecraft mc, int width, int height, int top, int bottom, int itemHeight)
	{
		super(mc, width, height, top, bottom, itemHeight);
	}
}
