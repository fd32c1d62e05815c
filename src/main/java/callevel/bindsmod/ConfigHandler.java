/*
 * Stores the bind list as pretty-printed JSON in bindsmod.json under the Forge config directory.
 * Loading returns a new mutable list when the file is missing, empty or fails to read or parse,
 * and logs those failures. Saving rewrites the whole file from the given list and only logs
 * errors.
 */
package callevel.bindsmod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.loading.FMLPaths;

public class ConfigHandler
{
	private static final String CONFIG_FILE = "bindsmod.json";
	private static final Path CONFIG_DIR = FMLPaths.CONFIGDIR.get();
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	
	public static void init()
	{
		// The loaded list is discarded here; KeyBindManager.register loads its own copy.
		loadBinds();
	}
	
	public static List<Bind> loadBinds()
	{
		File file = CONFIG_DIR.resolve(CONFIG_FILE).toFile();
		if (!file.exists())
		{
			return new ArrayList<>();
		}
		
		try (Reader reader = new FileReader(file))
		{
			// The anonymous TypeToken subclass keeps the generic element type, so Gson builds Bind
			// objects rather than generic maps.
			Type listType = new TypeToken<ArrayList<Bind>>(){}.getType();
			List<Bind> loaded = GSON.fromJson(reader, listType);
			// An empty file parses to null
			return loaded != null ? loaded : new ArrayList<>();
		}
		catch (IOException | JsonSyntaxException e)
		{
			BindsMod.LOGGER.error("Failed to load binds", e);
			return new ArrayList<>();
		}
	}
	
	public static void saveBinds(List<Bind> binds)
	{
		File file = CONFIG_DIR.resolve(CONFIG_FILE).toFile();
		// FileWriter truncates any existing file, so each save replaces the full contents rather
		// than appending.
		try (Writer writer = new FileWriter(file))
		{
			GSON.toJson(binds, writer);
		}
		catch (IOException e)
		{
			BindsMod.LOGGER.error("Failed to save binds", e);
		}
	}
}
