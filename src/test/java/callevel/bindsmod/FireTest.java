/*
 * Sends real key presses to the game's GLFW window with the xdotool program and checks what bound
 * keys print. A press fires its bind once, a LEAVE bind disconnects, and nothing fires while any
 * screen is open. The window is opened once for the class; before each test the bind list is
 * emptied and a world is rejoined if needed. key() sends one event, polls GLFW until the window
 * reports that state, runs one tick, and returns only the chat, disconnect and GLFW error lines.
 */
package callevel.bindsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.ChatScreen;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/**
 * Real key presses in the game's window, from xdotool.
 */
class FireTest
{
	private static Minecraft game;
	
	@BeforeAll
	static void start() throws Throwable
	{
		game = TestGame.start();
		// Keys go to the window under the pointer.
		xdotool("mousemove 100 100");
	}
	
	@BeforeEach
	void reset()
	{
		KeyBindManager.getBinds().clear();
		// leaveWorldDisconnects leaves the world null. Later tests need a world again, both for
		// player actions and for T to open chat.
		if (game.field_71441_e == null)
		{
			game.joinWorld();
		}
	}
	
	private static void xdotool(String args) throws Throwable
	{
		// The command is split on single spaces, so no argument may contain one.
		new ProcessBuilder(("xdotool " + args).split(" ")).inheritIO().start().waitFor();
	}
	
	/**
	 * Presses (down) or releases a key, waits until the window has it, then ticks. Returns the
	 * lines that bound keys and GLFW errors print.
	 */
	private static String key(boolean down, String name, int key) throws Throwable
	{
		// The multiline pattern deletes every printed line that does not start with Chat,
		// Disconnected or GLFW error, such as screen drawings.
		return TestGame.printed(() ->
		{
			xdotool((down ? "keydown " : "keyup ") + name);
			long end = System.currentTimeMillis() + 5000;
			// Waits at most five seconds for GLFW to report the key state. If it never does, the
			// tick still runs and the test fails on its output instead of hanging.
			while (GLFW.glfwGetKey(game.field_195558_d.func_198092_i(), key) != (down ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE) && System.currentTimeMillis() < end)
			{
				GLFW.glfwPollEvents();
				Thread.sleep(10);
			}
			game.runTick();
		}).replaceAll("(?m)^(?!Chat|Disconnected|GLFW error).*\n", "");
	}
	
	@Test
	void pressedKeysFireOnce() throws Throwable
	{
		Collections.addAll(KeyBindManager.getBinds(), new Bind(72, BindActionType.MESSAGE, "hi"),
			new Bind(74, BindActionType.COMMAND, "home"), new Bind(GLFW.GLFW_KEY_MENU, BindActionType.COMMAND, "/back"));
		// The second H press comes while H is still held, and the expected text has one "Chat:
		// hi", so a held key fires only once. The COMMAND value home is sent as /home, while /back
		// keeps its single slash.
		String fired = key(true, "h", 72) + key(true, "j", 74) + key(true, "Menu", GLFW.GLFW_KEY_MENU) + key(true, "h", 72);
		fired += key(false, "h", 72) + key(false, "j", 74) + key(false, "Menu", GLFW.GLFW_KEY_MENU);
		assertEquals("Chat: hi\nChat: /home\nChat: /back\n", fired);
	}
	
	@Test
	void leaveWorldDisconnects() throws Throwable
	{
		KeyBindManager.getBinds().add(new Bind(76, BindActionType.LEAVE, ""));
		// The disconnect prints its reason and then clears the world, which the next assertion
		// checks.
		assertEquals("Disconnected: Leaving by binds mod\n", key(true, "l", 76) + key(false, "l", 76));
		assertNull(game.field_71441_e);
	}
	
	@Test
	void underAScreenOnlyCloseGuiFires() throws Throwable
	{
		Collections.addAll(KeyBindManager.getBinds(), new Bind(72, BindActionType.MESSAGE, "hi"),
			new Bind(GLFW.GLFW_KEY_F5, BindActionType.CLOSE_GUI, ""));
		// B (66) opens the binds menu, and H then goes down while that screen is showing.
		String fired = key(true, "b", 66) + key(false, "b", 66) + key(true, "h", 72);
		assertNotNull(game.field_71462_r);
		fired += key(true, "F5", GLFW.GLFW_KEY_F5) + key(false, "F5", GLFW.GLFW_KEY_F5) + key(false, "h", 72);
		assertNull(game.field_71462_r);
		// Nothing fires under the chat screen, nor for a key still held when it closes.
		fired += key(true, "t", GLFW.GLFW_KEY_T) + key(false, "t", GLFW.GLFW_KEY_T) + key(true, "h", 72);
		assertTrue(game.field_71462_r instanceof ChatScreen);
		fired += key(true, "Escape", GLFW.GLFW_KEY_ESCAPE) + key(false, "Escape", GLFW.GLFW_KEY_ESCAPE) + key(false, "h", 72);
		assertNull(game.field_71462_r);
		assertEquals("", fired);
	}
}
