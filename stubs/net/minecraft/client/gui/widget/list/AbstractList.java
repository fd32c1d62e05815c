package net.minecraft.client.gui.widget.list;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;

/**
 * Stand-in for the game's list, made for this mod: rows of itemHeight from the top down, with
 * no scrolling. A row spans from the left edge to the scrollbar.
 */
public abstract class AbstractList<E extends AbstractList.AbstractListEntry<E>> implements IGuiEventListener
{
	protected int width;
	protected int x0;
	protected int y0;
	protected final int itemHeight;
	private final List<E> entries = new ArrayList<>();
	
	public AbstractList(Minecraft mc, int width, int height, int top, int bottom, int itemHeight)
	{
		this.width = width;
		this.y0 = top;
		this.itemHeight = itemHeight;
	}
	
	public void setLeftPos(int left)
	{
		x0 = left;
	}
	
	protected int addEntry(E entry)
	{
		entries.add(entry);
		return entries.size() - 1;
	}
	
	protected int getScrollbarPosition()
	{
		return x0 + width - 6;
	}
	
	/**
	 * The index of the row under the point, or -1.
	 */
	private int entryAt(double x, double y)
	{
		int index = (int) Math.floor((y - y0) / itemHeight);
		boolean inside = x >= x0 && x < getScrollbarPosition() && index >= 0 && index < entries.size();
		return inside ? index : -1;
	}
	
	public void render(int mouseX, int mouseY, float partialTicks)
	{
		int hovered = entryAt(mouseX, mouseY);
		for (int i = 0; i < entries.size(); i++)
		{
			entries.get(i).render(i, y0 + i * itemHeight, x0, getScrollbarPosition() - x0, itemHeight, mouseX, mouseY, i == hovered, partialTicks);
		}
	}
	
	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button)
	{
		int index = entryAt(mouseX, mouseY);
		return index >= 0 && entries.get(index).mouseClicked(mouseX, mouseY, button);
	}
	
	public abstract static class AbstractListEntry<E extends AbstractListEntry<E>> implements IGuiEventListener
	{
		public abstract void render(int entryIdx, int top, int left, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks);
	}
}
