package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for Forge, made for this mod: config/ under the working directory.
 */
public enum FMLPaths
{
	CONFIGDIR;
	
	public Path get()
	{
		return Paths.get("config").toAbsolutePath();
	}
}
