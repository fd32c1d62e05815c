package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

/**
 * Stand-in for Forge, made for this mod.
 */
public class MinecraftForge
{
	public static final EventBus EVENT_BUS = new EventBus();
}
