/*
 * Screen for creating a bind (when given null) or replacing an existing one. Edits are held in
 * newKeyCode, newActionType and the text field until Save. Clicking the key button sets
 * waitingForKey so the next key press is captured. The type button cycles through the four actions
 * and shows the text field only for message and command. Save swaps in a new Bind and returns to
 * the list; Cancel and Escape return without saving.
 */
package callevel.bindsmod.gui;

import callevel.bindsmod.Bind;
import callevel.bindsmod.BindActionType;
import callevel.bindsmod.KeyBindManager;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;

import org.lwjgl.glfw.GLFW;

public class GuiEditBind extends Screen
{
	/**
	 * Null in add mode; it also picks the title and the field's initial text.
	 */
	private Bind existingBind;
	private TextFieldWidget valueField;
	private Button keyButton, typeButton, saveButton, cancelButton;
	/**
	 * -1 means no key is chosen yet, and Save does nothing until one is captured.
	 */
	private int newKeyCode;
	private BindActionType newActionType;
	/**
	 * True from a key-button click until the next key press or a click elsewhere.
	 */
	private boolean waitingForKey = false;
	
	public GuiEditBind(Bind existingBind)
	{
		super(new StringTextComponent("Edit Bind"));
		this.existingBind = existingBind;
		if (existingBind != null)
		{
			newKeyCode = existingBind.getKeyCode();
			newActionType = existingBind.getActionType();
		}
		else
		{
			newKeyCode = -1;
			newActionType = BindActionType.MESSAGE;
		}
	}
	
	@Override
	protected void init()
	{
		super.init();
		int centerX = width / 2;
		// Controls stack downward from 60 px above the vertical centre: key, type, value field,
		// Save, Cancel.
		int startY = height / 2 - 60;
		
		valueField = new TextFieldWidget(font, centerX - 100, startY + 40, 200, 20, "");
		if (existingBind != null)
		{
			valueField.func_146180_a(existingBind.getValue());
		}
		valueField.func_146203_f(100);
		valueField.func_146195_b(true);
		
		keyButton = addButton(new Button(centerX - 100, startY, 200, 20, getKeyText(), b ->
		{
			waitingForKey = true;
			// The button is relabelled at once to the prompt, since getKeyText now sees
			// waitingForKey.
			b.setMessage(getKeyText());
		}));
		
		typeButton = addButton(new Button(centerX - 100, startY + 20, 200, 20, getActionText(), b ->
		{
			// Cycle order: MESSAGE, COMMAND, LEAVE, CLOSE_GUI, then back to MESSAGE.
			switch (newActionType)
			{
				case MESSAGE:
					newActionType = BindActionType.COMMAND;
					break;
				case COMMAND:
					newActionType = BindActionType.LEAVE;
					break;
				case LEAVE:
					newActionType = BindActionType.CLOSE_GUI;
					break;
				case CLOSE_GUI:
					newActionType = BindActionType.MESSAGE;
					break;
			}
			b.setMessage(getActionText());
			valueField.func_146189_e(newActionType == BindActionType.MESSAGE || newActionType == BindActionType.COMMAND);
		}));
		
		saveButton = addButton(new Button(centerX - 100, startY + 70, 200, 20, "Save", b ->
		{
			String val = valueField.func_146179_b();
			// Example: with the key still -1, or with MESSAGE and an empty field, the click is
			// ignored and the screen stays open.
			if (newKeyCode != -1)
			{
				boolean needValue = (newActionType == BindActionType.MESSAGE || newActionType == BindActionType.COMMAND);
				if (!needValue || !val.isEmpty())
				{
					// LEAVE and CLOSE_GUI still store the field's text, though nothing reads it
					// for them.
					Bind newBind = new Bind(newKeyCode, newActionType, val);
					if (existingBind != null)
					{
						// The old bind is replaced rather than edited, so the new one moves to the
						// end of the list; removeBind and addBind each save the file.
						KeyBindManager.removeBind(existingBind);
					}
					KeyBindManager.addBind(newBind);
					// A new menu screen reads the updated list in its init.
					minecraft.func_147108_a(new GuiBindsMenu());
				}
			}
		}));
		
		cancelButton = addButton(new Button(centerX - 100, startY + 95, 200, 20, "Cancel", b -> minecraft.func_147108_a(new GuiBindsMenu())));
		
		valueField.func_146189_e(newActionType == BindActionType.MESSAGE || newActionType == BindActionType.COMMAND);
		children.add(valueField);
		setFocused(valueField);
	}
	
	private String getKeyText()
	{
		if (waitingForKey)
		{
			return "Press any key...";
		}
		if (newKeyCode == -1)
		{
			return "Set key (none)";
		}
		String keyName = GLFW.glfwGetKeyName(newKeyCode, 0);
		if (keyName == null) keyName = "???";
		return "Key: " + keyName;
	}
	
	private String getActionText()
	{
		String typeName;
		switch (newActionType)
		{
			case MESSAGE: typeName = "Message"; break;
			case COMMAND: typeName = "Command"; break;
			case LEAVE: typeName = "Leave world"; break;
			case CLOSE_GUI: typeName = "Close GUI"; break;
			default: typeName = "Unknown"; break;
		}
		return "Action: " + typeName;
	}
	
	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers)
	{
		if (waitingForKey)
		{
			// Cleared first so later key presses go back to normal handling.
			waitingForKey = false;
			// Escape cancels the capture and keeps the previous key rather than binding Escape.
			if (keyCode != GLFW.GLFW_KEY_ESCAPE)
			{
				newKeyCode = keyCode;
			}
			keyButton.setMessage(getKeyText());
			return true;
		}
		
		if (keyCode == GLFW.GLFW_KEY_ESCAPE)
		{
			minecraft.func_147108_a(new GuiBindsMenu());
			return true;
		}
		
		// Typing reaches the field only when it is focused and its type shows it.
		if (valueField.isFocused() && (newActionType == BindActionType.MESSAGE || newActionType == BindActionType.COMMAND))
		{
			return valueField.keyPressed(keyCode, scanCode, modifiers);
		}
		
		return super.keyPressed(keyCode, scanCode, modifiers);
	}
	
	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button)
	{
		// A click anywhere but the key button cancels the capture; a click on the button is left
		// to it, which sets waiting again.
		if (waitingForKey && !keyButton.isMouseOver(mouseX, mouseY))
		{
			waitingForKey = false;
			keyButton.setMessage(getKeyText());
		}
		return super.mouseClicked(mouseX, mouseY, button);
	}
	
	@Override
	public void render(int mouseX, int mouseY, float partialTicks)
	{
		renderBackground();
		String title = (existingBind == null) ? "Add Bind" : "Edit Bind";
		drawCenteredString(font, title, width / 2, 10, 0xFFFFFF);
		
		// The field is a child but not a button, so it is drawn here by hand and only for the
		// types that use it.
		if (newActionType == BindActionType.MESSAGE || newActionType == BindActionType.COMMAND)
		{
			String label = (newActionType == BindActionType.MESSAGE) ? "Message:" : "Command:";
			drawString(font, label, width / 2 - 100, height / 2 - 20, 0xAAAAAA);
			valueField.render(mouseX, mouseY, partialTicks);
		}
		
		// super.render draws the buttons last, over the background and the field.
		super.render(mouseX, mouseY, partialTicks);
	}
}
