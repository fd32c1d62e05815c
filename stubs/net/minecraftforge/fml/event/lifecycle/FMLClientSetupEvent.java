package net.minecraftforge.fml.event.lifecycle;

/**
 * Stand-in for Forge, made for this mod.
 */
public class FMLClientSetupEvent
{
}
