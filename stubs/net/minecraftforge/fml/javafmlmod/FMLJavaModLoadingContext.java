package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;

/**
 * Stand-in for Forge, made for this mod.
 */
public class FMLJavaModLoadingContext
{
	private static FMLJavaModLoadingContext current;
	private final EventBus modEventBus = new EventBus();
	
	public static FMLJavaModLoadingContext get()
	{
		return current;
	}
	
	public EventBus getModEventBus()
	{
		return modEventBus;
	}
	
	/**
	 * Constructs the mod class while get() answers for it, and returns the mod's bus.
	 */
	public static EventBus load(Class<?> modClass) throws ReflectiveOperationException
	{
		current = new FMLJavaModLoadingContext();
		modClass.getConstructor().newInstance();
		return current.modEventBus;
	}
}
