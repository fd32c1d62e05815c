/*
 * Screen that lists the current binds, with Add, Edit, Delete and Done buttons on the right. Each
 * row is built from the shared bind list and remembers its index. Clicking a row stores that index
 * in selectedIndex, which Edit and Delete read. Add and Edit open the edit screen, Delete removes
 * the bind through KeyBindManager and rebuilds the rows, and Done closes the screen.
 */
package callevel.bindsmod.gui;

import java.util.List;

import callevel.bindsmod.Bind;
import callevel.bindsmod.KeyBindManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.gui.widget.list.AbstractList;
import net.minecraft.client.gui.widget.list.ExtendedList;
import net.minecraft.util.text.StringTextComponent;

import org.lwjgl.glfw.GLFW;

public class GuiBindsMenu extends Screen
{
	private List<Bind> binds;
	private BindList list;
	/**
	 * -1 means no row is selected. It is not reset after a delete, so it then refers to whichever
	 * bind moved into that position, or to none if the last row was removed.
	 */
	private int selectedIndex = -1;
	
	public GuiBindsMenu()
	{
		super(new StringTextComponent("Binds Menu"));
	}
	
	@Override
	protected void init()
	{
		super.init();
		binds = KeyBindManager.getBinds();
		// The list runs from y 32 down to 50 px above the bottom, with 20 px per row, leaving room
		// for the title.
		list = new BindList(minecraft, width, height, 32, height - 50, 20);
		
		int buttonX = width - 120;
		int buttonY = 40;
		addButton(new Button(buttonX, buttonY, 100, 20, "Add", b -> minecraft.func_147108_a(new GuiEditBind(null))));
		addButton(new Button(buttonX, buttonY + 25, 100, 20, "Edit", b ->
		{
			// The bounds check covers both no selection (-1) and an index left past the end after
			// a delete shrank the list.
			if (selectedIndex >= 0 && selectedIndex < binds.size())
			{
				minecraft.func_147108_a(new GuiEditBind(binds.get(selectedIndex)));
			}
		}));
		addButton(new Button(buttonX, buttonY + 50, 100, 20, "Delete", b ->
		{
			if (selectedIndex >= 0 && selectedIndex < binds.size())
			{
				KeyBindManager.removeBind(binds.get(selectedIndex));
				// This returns the same list instance; the reassignment keeps the field matched to
				// the manager.
				binds = KeyBindManager.getBinds();
				rebuildList();
			}
		}));
		addButton(new Button(buttonX, buttonY + 75, 100, 20, "Done", b -> minecraft.func_147108_a(null)));
		
		// The list is added to children so it receives input; render draws it separately.
		children.add(list);
		setFocused(list);
	}
	
	private void rebuildList()
	{
		// The old list widget is replaced rather than edited, so rows are renumbered from 0 after
		// a delete.
		children.remove(list);
		list = new BindList(minecraft, width, height, 32, height - 50, 20);
		children.add(list);
	}
	
	@Override
	public void render(int mouseX, int mouseY, float partialTicks)
	{
		renderBackground();
		// Drawn before super.render so the buttons paint over it.
		list.render(mouseX, mouseY, partialTicks);
		drawCenteredString(font, "Binds Menu", width / 2, 8, 0xFFFFFF);
		super.render(mouseX, mouseY, partialTicks);
	}
	
	class BindList extends ExtendedList<BindList.BindEntry>
	{
		public BindList(Minecraft mc, int width, int height, int top, int bottom, int slotHeight)
		{
			super(mc, width, height, top, bottom, slotHeight);
			this.setLeftPos(20);
			// Reads the enclosing screen's binds field, so init must set binds before any list is
			// constructed.
			for (int i = 0; i < binds.size(); i++)
			{
				this.addEntry(new BindEntry(binds.get(i), i));
			}
		}
		
		@Override
		protected int getScrollbarPosition()
		{
			return this.width - 5;
		}
		
		class BindEntry extends AbstractList.AbstractListEntry<BindEntry>
		{
			private final Bind bind;
			private final int index;
			
			BindEntry(Bind bind, int index)
			{
				this.bind = bind;
				this.index = index;
			}
			
			@Override
			public void render(int entryIdx, int top, int left, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks)
			{
				String keyName = GLFW.glfwGetKeyName(bind.getKeyCode(), 0);
				// glfwGetKeyName returns null for keys with no printable name, such as function or
				// arrow keys, and for -1.
				if (keyName == null) keyName = "???";
				String actionName;
				switch (bind.getActionType())
				{
					case MESSAGE: actionName = "Message: " + bind.getValue(); break;
					case COMMAND: actionName = "Command: " + bind.getValue(); break;
					case LEAVE: actionName = "Leave world"; break;
					case CLOSE_GUI: actionName = "Close current GUI"; break;
					default: actionName = "Unknown"; break;
				}
				String text = keyName + " | " + actionName;
				minecraft.field_71466_p.func_175063_a(text, left + 2, top + 2, 0xFFFFFF);
			}
			
			@Override
			public boolean mouseClicked(double mouseX, double mouseY, int button)
			{
				// Only the left button selects.
				if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT)
				{
					selectedIndex = index;
					return true;
				}
				return false;
			}
		}
	}
}
