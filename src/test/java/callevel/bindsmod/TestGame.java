package callevel.bindsmod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.function.Executable;

/**
 * Starts the game with the mod and no saved binds, and reads what the game prints.
 */
class TestGame
{
	static final Path FILE = Paths.get("config", "bindsmod.json");
	
	static Minecraft start() throws Exception
	{
		Files.createDirectories(FILE.getParent());
		Files.deleteIfExists(FILE);
		return Main.start(BindsMod.class.getName());
	}
	
	/**
	 * What the game prints while the input is handled.
	 */
	static String printed(Executable input) throws Throwable
	{
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try
		{
			input.execute();
		}
		finally
		{
			System.setOut(out);
		}
		return bytes.toString();
	}
}
