/*
 * Tests ConfigHandler against the JSON file at TestGame.FILE. A save is written with two-space
 * indentation and reads back with the same order and fields. A file that is missing, empty, cut
 * short or not readable loads as an empty list, and a failed save does not throw. Every test
 * starts with the config folder present and the file gone.
 */
package callevel.bindsmod;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigHandlerTest
{
	private static final Path FILE = TestGame.FILE;
	
	@BeforeEach
	void removeFile() throws IOException
	{
		// The folder must exist for the later writes. Deleting the file makes each test start from
		// no saved binds.
		Files.createDirectories(FILE.getParent());
		Files.deleteIfExists(FILE);
	}
	
	@Test
	void savedBindsLoadBack() throws IOException
	{
		ConfigHandler.saveBinds(Arrays.asList(new Bind(72, BindActionType.MESSAGE, "hi"), new Bind(294, BindActionType.COMMAND, "/home")));
		
		String json = new String(Files.readAllBytes(FILE), StandardCharsets.UTF_8);
		// This pins the layout: each object is indented two spaces inside the array and its fields
		// four, in the order keyCode, actionType, value.
		assertTrue(json.contains("{\n    \"keyCode\": 72,\n    \"actionType\": \"MESSAGE\",\n    \"value\": \"hi\"\n  }"), json);
		List<Bind> loaded = ConfigHandler.loadBinds();
		assertEquals(2, loaded.size());
		assertEquals(294, loaded.get(1).getKeyCode());
		assertEquals(BindActionType.COMMAND, loaded.get(1).getActionType());
		assertEquals("/home", loaded.get(1).getValue());
	}
	
	@Test
	void missingEmptyOrUnreadableFileMeansNoBinds() throws IOException
	{
		assertTrue(ConfigHandler.loadBinds().isEmpty());
		Files.createFile(FILE);
		assertTrue(ConfigHandler.loadBinds().isEmpty());
		// The array is cut off mid-object, so this case covers a parse failure rather than an
		// absent file.
		Files.write(FILE, "[{\"keyCode\": 72,".getBytes());
		assertTrue(ConfigHandler.loadBinds().isEmpty());
		// A folder where the file should be fails both the read and the write, which are logged.
		Files.delete(FILE);
		Files.createDirectory(FILE);
		assertTrue(ConfigHandler.loadBinds().isEmpty());
		assertDoesNotThrow(() -> ConfigHandler.saveBinds(new ArrayList<>()));
		// This removes the folder so that later tests can create the file at this path again.
		Files.delete(FILE);
	}
}
