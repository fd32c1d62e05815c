package net.minecraft.client.main;

import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Stand-in for the game's start, made for this mod: the argument names the mod class to load.
 */
public class Main
{
	public static void main(String[] args) throws Exception
	{
		start(args[0]).run();
	}
	
	/**
	 * Opens the game's window, loads the mod, runs its client setup and joins a world.
	 */
	public static Minecraft start(String modClassName) throws Exception
	{
		Files.createDirectories(FMLPaths.CONFIGDIR.get());
		Minecraft game = new Minecraft();
		Class<?> modClass = Class.forName(modClassName);
		Mod mod = modClass.getAnnotation(Mod.class);
		if (mod == null)
		{
			throw new IllegalArgumentException(modClassName + " has no @Mod");
		}
		FMLJavaModLoadingContext.load(modClass).post(new FMLClientSetupEvent());
		System.out.println("Loaded mod " + mod.value());
		game.joinWorld();
		return game;
	}
}
