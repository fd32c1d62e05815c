package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

/**
 * Stand-in for Forge, made for this mod: the bus that game events such as ticks are posted on.
 */
public class MinecraftForge
{
	public static final EventBus EVENT_BUS = new EventBus();
}
