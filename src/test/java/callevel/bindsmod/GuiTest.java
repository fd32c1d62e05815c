/*
 * Tests the binds menu and the edit screen by calling the game's keyPressed, charTyped and
 * mouseClicked directly, without window events, at the places the screens print. binds is the
 * manager's own list, so filling or clearing it changes what the menu shows and what the save
 * writes. Each test starts with no screen open and no binds. The menu opens through the registered
 * B binding on the next tick.
 */
package callevel.bindsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import callevel.bindsmod.gui.GuiBindsMenu;
import callevel.bindsmod.gui.GuiEditBind;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/**
 * Keys, characters and clicks go in through the game's input routing, at the places that the
 * screens print.
 */
class GuiTest
{
	private static Minecraft game;
	private final List<Bind> binds = KeyBindManager.getBinds();
	
	@BeforeAll
	static void start() throws Throwable
	{
		game = TestGame.start();
	}
	
	@BeforeEach
	void reset()
	{
		// The window and world are shared by the whole class, so any screen left open by an
		// earlier test is closed first.
		game.func_147108_a(null);
		binds.clear();
	}
	
	private static void openMenu()
	{
		// With no screen open, keyPressed only counts a press on the binding with this code. The
		// tick then lets the mod see that count.
		game.keyPressed(GLFW.GLFW_KEY_B, 0, 0);
		game.runTick();
	}
	
	private static void click(int x, int y)
	{
		game.mouseClicked(x, y, 0);
	}
	
	private static void press(int key, char c)
	{
		game.keyPressed(key, 0, 0);
		// The key comes first and then its character, so a key capture and a focused text field
		// each receive both.
		game.charTyped(c);
	}
	
	@Test
	void bOpensTheMenu()
	{
		openMenu();
		assertTrue(game.field_71462_r instanceof GuiBindsMenu);
	}
	
	@Test
	void menuShowsARowForEachBindAndDoneCloses() throws Throwable
	{
		Collections.addAll(binds, new Bind(72, BindActionType.MESSAGE, "hi"), new Bind(75, BindActionType.COMMAND, "home"),
			new Bind(GLFW.GLFW_KEY_F5, BindActionType.LEAVE, ""), new Bind(76, BindActionType.CLOSE_GUI, ""));
		String rows = TestGame.printed(GuiTest::openMenu);
		// F5 has no name here and shows as ???. The rows sit 20 pixels apart, starting at y 34.
		assertTrue(rows.contains("\"h | Message: hi\" at 22,34\n\"k | Command: home\" at 22,54\n"
			+ "\"??? | Leave world\" at 22,74\n\"l | Close current GUI\" at 22,94\n"), rows);
		// These coordinates are the menu's Done button, which closes every screen.
		click(740, 120);
		assertNull(game.field_71462_r);
	}
	
	@Test
	void addSavesOnlyACompleteBind() throws Throwable
	{
		openMenu();
		// 740,45 opens the edit screen for a new bind, and 330,255 is its save. The screen stays
		// open because no key is set yet.
		click(740, 45);
		click(330, 255);
		assertTrue(game.field_71462_r instanceof GuiEditBind, "saved with no key");
		// The captured key's character must not land in the value field. Escape ends a capture
		// with the key kept, and a click elsewhere ends it with no key taken.
		click(330, 185);
		// H becomes the key (72, asserted below), and its 'h' must not reach the value field.
		press(GLFW.GLFW_KEY_H, 'h');
		click(330, 185);
		game.keyPressed(GLFW.GLFW_KEY_ESCAPE, 0, 0);
		click(330, 185);
		// No capture is running after this click, so the J below is neither taken as the key
		// (which stays 72) nor typed anywhere.
		click(10, 10);
		press(GLFW.GLFW_KEY_J, 'j');
		click(330, 255);
		assertTrue(binds.isEmpty(), "saved with no message");
		// 330,225 is the value field, and the h and i typed next become the value.
		click(330, 225);
		press(GLFW.GLFW_KEY_H, 'h');
		press(GLFW.GLFW_KEY_I, 'i');
		click(330, 255);
		assertTrue(game.field_71462_r instanceof GuiBindsMenu);
		assertEquals(72, binds.get(0).getKeyCode());
		assertEquals("hi", binds.get(0).getValue());
		// Saving a bind also writes the file.
		assertTrue(new String(Files.readAllBytes(TestGame.FILE)).contains("\"value\": \"hi\""));
		
		// Leave world takes no value.
		click(740, 45);
		click(330, 185);
		press(GLFW.GLFW_KEY_J, 'j');
		// Two clicks on 330,205 step the action type from the default to LEAVE. The save then
		// succeeds with an empty value.
		click(330, 205);
		click(330, 205);
		click(330, 255);
		assertEquals(BindActionType.LEAVE, binds.get(1).getActionType());
	}
	
	@Test
	void editReplacesTheSelectedBindAtTheEnd()
	{
		Collections.addAll(binds, new Bind(72, BindActionType.MESSAGE, "hi"), new Bind(75, BindActionType.COMMAND, "home"));
		openMenu();
		// Cancel and Escape leave the bind as it was.
		click(100, 42);
		click(740, 70);
		click(330, 205);
		click(330, 280);
		click(100, 42);
		click(740, 70);
		click(330, 205);
		game.keyPressed(GLFW.GLFW_KEY_ESCAPE, 0, 0);
		assertEquals(BindActionType.MESSAGE, binds.get(0).getActionType());
		click(100, 42);
		click(740, 70);
		click(330, 205);
		// One step turns MESSAGE into COMMAND, and this time the bind is saved. It is removed and
		// appended, so the bind for 75 moves to index 0.
		click(330, 255);
		assertEquals(2, binds.size());
		assertEquals(75, binds.get(0).getKeyCode());
		assertEquals(BindActionType.COMMAND, binds.get(1).getActionType());
		assertEquals("hi", binds.get(1).getValue());
	}
	
	@Test
	void deleteRemovesTheSelectedBind() throws Throwable
	{
		Collections.addAll(binds, new Bind(72, BindActionType.MESSAGE, "hi"), new Bind(75, BindActionType.COMMAND, "home"));
		openMenu();
		// 100,62 selects the second row, home, and 740,95 deletes it. The redraw that follows and
		// the saved file must no longer show it.
		click(100, 62);
		String rows = TestGame.printed(() -> click(740, 95));
		assertEquals(1, binds.size());
		assertEquals(72, binds.get(0).getKeyCode());
		assertFalse(rows.contains("home"));
		assertFalse(new String(Files.readAllBytes(TestGame.FILE)).contains("home"));
	}
}
