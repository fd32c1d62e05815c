package net.minecraftforge.fml.client.registry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

/**
 * Stand-in for Forge, made for this mod.
 */
public class ClientRegistry
{
	public static void registerKeyBinding(KeyBinding binding)
	{
		Minecraft.func_71410_x().keyBindings.add(binding);
	}
}
