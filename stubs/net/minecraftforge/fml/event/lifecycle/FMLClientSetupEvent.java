package net.minecraftforge.fml.event.lifecycle;

/**
 * Stand-in for Forge, made for this mod: posted on a mod's bus once the game has loaded it.
 */
public class FMLClientSetupEvent
{
}
