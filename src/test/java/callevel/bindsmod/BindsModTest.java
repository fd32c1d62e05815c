/*
 * Starts the game through Main with a saved binds file already in place, then checks that client
 * setup loaded both binds in file order and registered the menu key.
 */
package callevel.bindsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class BindsModTest
{
	@Test
	void clientSetupLoadsSavedBindsAndRegistersMenuKey() throws Exception
	{
		Files.createDirectories(TestGame.FILE.getParent());
		String json = "[{\"keyCode\": 72, \"actionType\": \"MESSAGE\", \"value\": \"hi\"},"
			+ " {\"keyCode\": 75, \"actionType\": \"LEAVE\", \"value\": \"\"}]";
		Files.write(TestGame.FILE, json.getBytes(StandardCharsets.UTF_8));
		
		// The file is written first because Main.start posts client setup before it returns, and
		// the binds are expected to be loaded by then.
		Minecraft game = Main.start(BindsMod.class.getName());
		
		List<Bind> binds = KeyBindManager.getBinds();
		assertEquals(2, binds.size());
		assertEquals(72, binds.get(0).getKeyCode());
		assertEquals("hi", binds.get(0).getValue());
		assertEquals(BindActionType.LEAVE, binds.get(1).getActionType());
		// 66 is GLFW's code for B, the key that GuiTest presses to open the menu.
		assertTrue(game.keyBindings.stream().anyMatch(k -> k.description.equals("Open Binds Menu") && k.keyCode == 66));
	}
}
